package com.ralnoro.hls.test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.client.impl.trusted.TrustedContextSessionStrategyImpl;
import com.ralnoro.hls.drug.client.DrugServiceManager;

import java.lang.reflect.Method;
import java.net.URL;

import org.junit.Test;

/**
 * Sign on with the trusted-context strategy chosen by session.strategy.classname: the
 * password is a token that the server issued; a token it did not issue is refused.
 */
public class TrustedSessionTest extends ServerTestSupport {

	@Test
	public void signsOnWithAServerIssuedToken() throws Exception {
		String token = host.getTrustedContextProvider().createTrustedContext(ADMIN_USER_ID, ADMIN_PASSWORD).getToken();
		URL loginUrl = new URL(host.getBaseUrl() + "/login");
		// SessionFactory keeps the strategy it chose; its package-private reset lets this JVM choose again
		Method clear = SessionFactory.class.getDeclaredMethod("clearSessionStrategy");
		clear.setAccessible(true);
		System.setProperty(SessionFactory.SESSION_STRATEGY_SYSTEM_PROPERTY, TrustedContextSessionStrategyImpl.class.getName());
		clear.invoke(null);
		try {
			Session trusted = SessionFactory.newSession(loginUrl, ADMIN_USER_ID, token);
			assertNotNull(((DrugServiceManager) trusted.getServiceManager()).getUserService().getUserByUserId(ADMIN_USER_ID));
			trusted.invalidate();
			try {
				SessionFactory.newSession(loginUrl, ADMIN_USER_ID, "not-a-token");
				fail("a token the server did not issue signed on");
			} catch (HttpException expected) {
				// 401 from the login URL
			}
		} finally {
			System.clearProperty(SessionFactory.SESSION_STRATEGY_SYSTEM_PROPERTY);
			clear.invoke(null);
		}
	}
}
