/*
 * Tests organizations, projects and analyses through their services, plus one command-line call,
 * against a running host. The two description helpers write and read the description attribute,
 * which the tests use to see that updates are stored. The main test creates a project with two
 * analyses, reads them back by identifier and by name, updates them, changes the project's state
 * with cascading, lists them, and deletes them, checking that the project's repository folder and
 * its remaining analysis go with it. The other tests check the CLI's not-found message, the
 * exception for an unknown identifier, and that taken names are refused within their context.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.drug.analysis.Analysis;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.analysis.exception.AnalysisExistsException;
import com.ralnoro.hls.drug.analysis.exception.AnalysisNotFoundException;
import com.ralnoro.hls.drug.project.Project;
import com.ralnoro.hls.drug.project.ProjectService;
import com.ralnoro.hls.drug.project.exception.ProjectExistsException;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;
import com.ralnoro.hls.organization.Organization;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Organizations, projects and analyses.
 */
public class ProjectAnalysisTest extends ServerTestSupport {

	/**
	 * The singleton list is copied into an ArrayList, so the attribute list handed to the services
	 * can be changed, which the fixed singleton list cannot.
	 */
	private static List<Attribute> description(String text) {
		return new ArrayList<Attribute>(Collections.singletonList(new Attribute("description", text)));
	}

	/**
	 * Returns the value of the first attribute named description, or null when there is none; the
	 * value is cast to String, so a value of another type would throw ClassCastException.
	 */
	private static String description(List<Attribute> attributes) {
		for (Attribute a : attributes) {
			if (a.getName().equals("description")) {
				return (String) a.getValue();
			}
		}
		return null;
	}

	@Test
	public void projectAndTwoAnalysesLiveAndDie() throws Exception {
		ProjectService projects = services().getProjectService();
		AnalysisService analyses = services().getAnalysisService();
		RepositoryResourceService repository = services().getRepositoryResourceService();
		Organization org = services().getOrganizationService().getOrganizations().get(0);
		assertEquals(org.getIdentifier(), services().getOrganizationService().getOrganizationByName(org.getName()).getIdentifier());

		Project p = projects.createProject(org, "Study1", description("first study"));
		// A project's path is its organization's path followed by /Study1, the project name.
		assertEquals(org.getPath() + "/Study1", p.getPath());
		assertEquals(ADMIN_USER_ID, p.getLead());
		assertEquals(State.DEV, p.getState());
		// Creating a project also creates a Files folder under its path; the analysis Efficacy is
		// checked below for the same folder.
		assertTrue(repository.exists(p.getPath() + "/Files"));
		Analysis a1 = analyses.createAnalysis(p, "Safety", null);
		Analysis a2 = analyses.createAnalysis(p, "Efficacy", description("second"));
		assertEquals(p.getPath() + "/Efficacy", a2.getPath());
		assertTrue(repository.exists(a2.getPath() + "/Files"));

		// read back by id and by name
		assertEquals("Study1", projects.getProjectByIdentifier(p.getIdentifier()).getName());
		assertEquals(p.getIdentifier(), projects.getProjectByName(org, "Study1").getIdentifier());
		assertEquals("Safety", analyses.getAnalysisByIdentifier(a1.getIdentifier()).getName());
		assertEquals(a2.getIdentifier(), analyses.getAnalysisByName(p, "Efficacy").getIdentifier());
		assertTrue(projects.projectExists(org, "Study1"));
		assertTrue(analyses.analysisExists(p, "Safety"));

		// update
		p = projects.updateProject(new Project(p.getIdentifier(), p.getPath(), p.getName(), -1L, description("changed"),
				p.getContext(), p.getState(), p.getStateComment(), p.getLead()));
		assertEquals("changed", description(projects.getProjectByIdentifier(p.getIdentifier()).getAttributes()));
		a1 = analyses.updateAnalysis(new Analysis(a1.getIdentifier(), a1.getPath(), a1.getName(), -1L,
				description("safety data"), a1.getContext(), a1.getState(), a1.getStateComment(), a1.getLead()));
		assertEquals("safety data", description(analyses.getAnalysisByName(p, "Safety").getAttributes()));

		// state: the project's passes on to its analyses when asked
		p = projects.setProjectState(p, State.PROD, "released", true);
		assertEquals(State.PROD, p.getState());
		assertEquals("released", p.getStateComment());
		// Efficacy is then given its own state, and the later read of Safety shows that this
		// leaves the other analysis at the cascaded PROD.
		a2 = analyses.setAnalysisState(a2, State.CLOSED, "done");
		assertEquals(State.CLOSED, analyses.getAnalysisByIdentifier(a2.getIdentifier()).getState());
		assertEquals(State.PROD, analyses.getAnalysisByIdentifier(a1.getIdentifier()).getState());

		// list
		boolean listed = false;
		// Other projects may exist in the organization, so the loop looks for this project's
		// identifier instead of counting projects.
		for (Project each : projects.getProjectsByOrganization(org)) {
			listed |= each.getIdentifier().equals(p.getIdentifier());
		}
		assertTrue(listed);
		List<String> names = new ArrayList<String>();
		for (Analysis each : analyses.getAnalysesByProject(p)) {
			names.add(each.getName());
		}
		// Only this project's analyses are listed, so the count must be exactly the two created
		// above.
		assertEquals(2, names.size());
		assertTrue(names.contains("Safety") && names.contains("Efficacy"));

		// delete
		analyses.deleteAnalysis(a1);
		assertFalse(analyses.analysisExists(p, "Safety"));
		// Deleting the project also removes its repository folder and its remaining analysis,
		// Efficacy, whose lookup by identifier must then fail.
		projects.deleteProject(p);
		assertFalse(projects.projectExists(org, "Study1"));
		assertFalse(repository.exists(p.getPath()));
		try {
			analyses.getAnalysisByIdentifier(a2.getIdentifier());
			fail("the analysis outlived its project");
		} catch (AnalysisNotFoundException expected) {
		}
	}

	@Test
	public void missingProjectGivesTheCliNotFoundMessage() throws Exception {
		String orgName = services().getOrganizationService().getOrganizations().get(0).getName();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		// System.err is swapped for a UTF-8 stream so the CLI's error text can be read; the
		// finally block puts the original stream back even when main throws.
		System.setErr(new PrintStream(err, true, "UTF-8"));
		try {
			sample.SASDrugDevCommand.main(new String[] { "-s", host.getBaseUrl(), "-u", ADMIN_USER_ID, "-p",
					ADMIN_PASSWORD, "-project_get_by_name", "NoSuchProject", "-org", orgName });
		} finally {
			System.setErr(oldErr);
		}
		// The expected text has two spaces after "Error:", exactly as the CLI prints it.
		assertTrue(err.toString("UTF-8"), err.toString("UTF-8").contains("Error:  Project not found: "));
		try {
			services().getProjectService().getProjectByIdentifier("no-such-id");
			fail("found a project that does not exist");
		} catch (ProjectNotFoundException expected) {
		}
	}

	@Test
	public void namesAreUniqueWithinTheirContext() throws Exception {
		ProjectService projects = services().getProjectService();
		Organization org = services().getOrganizationService().getOrganizations().get(0);
		Project p = projects.createProject(org, "Study2", null);
		try {
			projects.createProject(org, "Study2", null);
			fail("made a second project of the same name");
		} catch (ProjectExistsException expected) {
		}
		// Files2 is accepted, so a name that only begins with Files is allowed; Files itself is
		// refused because the project already holds a Files folder.
		services().getAnalysisService().createAnalysis(p, "Files2", null);
		try {
			services().getAnalysisService().createAnalysis(p, "Files", null);
			fail("made an analysis over the project's Files folder");
		} catch (AnalysisExistsException expected) {
		}
		// Cleanup runs only when every check above passes.
		projects.deleteProject(p);
	}
}
