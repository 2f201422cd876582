package com.ralnoro.lsaf.svcs.content.search.client;

import java.util.List;

/**
 * The user-facing interface for Search functionality.  The methods in this interface 
 * represent the set of calls that are expected to be made by a SearchService client.
 */
public interface SearchService {
	
	/**
	 * Returns information about the given SearchProviders that are currently 
	 * registered for search operations.
	 * 
	 * @return The search provider information objects.
	 */
	List<SearchProviderInfo> getSearchProviders();

	/**
	 * Perform a search, returning information such as a SearchToken and row count
	 * in a SearchResultsInfo object.
	 * 
	 * @param searchRequest Object that describes the search to perform.
	 * @return An object with information about the search results. 
	 * @throws SearchException
	 */
	SearchResultsInfo search(SearchRequest searchRequest) throws SearchException;

	/**
	 * Return true if the cached search results exist for the given search.
	 * 
	 * @param token
	 * @return True if results exist, else false.
	 */
	public boolean resultsExist(SearchToken token);
	
	/**
	 * Returns the portion of the existing search results based on the given 
	 * starting index and number of records to retrieve.
	 * 
	 * @param searchId The search results token
	 * @param startIndex The starting index within the result set.
	 * @param numberOfRecords The number of records to retrieve.
	 * @return The requested search results.
	 * @throws SearchException
	 */
	public List<SearchResultObject> getResults(SearchToken searchId,
			int startIndex, int numberOfRecords) throws SearchException;
	
	/**
	 * Clear the results from the search identified by the token.
	 * 
	 * @param token
	 */
	public void clearResults(SearchToken token);
}
