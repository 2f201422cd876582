package com.ralnoro.lsaf.svcs.core.prefs.client;

import com.ralnoro.lsaf.svcs.core.prefs.client.exception.SnippetExistsException;
import com.ralnoro.lsaf.svcs.core.prefs.client.exception.SnippetNotFoundException;

import java.util.List;

/**
 * Snippets are found by name alone in deleteSnippet, and by category and name in snippetExists.
 * getSnippets sorts them by category, then by name.
 */
public interface SnippetService {
  /**
   * Maximum sizes of a snippet's category, name, description and code. The code limit, 32768, is
   * 2^15, which is 32 times the 1024 description limit.
   */
  public static final int SNIPPET_CATEGORY_MAX_SIZE = 64;
  public static final int SNIPPET_NAME_MAX_SIZE = 256;
  public static final int SNIPPET_DESCRIPTION_MAX_SIZE = 1024;
  public static final int SNIPPET_CODE_MAX_SIZE = 32768;

  /**
   * Create a new snippet
   * 
   * @param category the category of the snippet
   * @param name Case insensitive, must not be null, only alphanumeric and whitespace characters are supported.
   * @param description Case sensitive. Should be encoded or otherwise cleaned for HTML display or processing.
   * @param code Case sensitive. Should be encoded or otherwise cleaned for HTML display or processing.
   * @return the created snippet.
   * @throws SnippetExistsException if the snippet already exists
   */
  public Snippet createSnippet(String category, String name, String description, String code) throws SnippetExistsException;

  /**
   * Update a snippet
   * 
   * @param snippet the snippet to update
   * @return The updated snippet.
   * @throws SnippetNotFoundException if the snippet is not found
   */
  public Snippet updateSnippet(Snippet snippet) throws SnippetNotFoundException;

  /**
   * Deletes an existing snippet
   * 
   * @param name Case insensitive, must not be null, only alphanumeric and whitespace characters are supported.
   * @throws SnippetNotFoundException if the snippet is not found
   */
  public void deleteSnippet(String name) throws SnippetNotFoundException;

  /**
   * @param category Case insensitive, must not be null and must contain alphanumeric, numeric, whitespace or '&' chars.
   * @param name Case insensitive, must not be null, only alphanumeric and whitespace characters are supported.
   * @return true if a snippet does exist, false otherwise.
   */
  public boolean snippetExists(String category, String name);

  /**
   * Retrieves all snippets for a user stored in a List object. If no snippet already exists, the returned List object is empty. Snippets are sorted by category
   * then by name.
   * 
   * @return All snippets
   */
  public List<Snippet> getSnippets();
}
