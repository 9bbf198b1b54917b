/*
 * Empty abstract base that FileSearcher extends; it declares no members.
 */
package com.ixlatra.markdownx.module.search;

public abstract class SearchBase {
}
