/*
 * Generic paging request holding the page number and page size as ints.
 */
package com.dorrevik.cooler.net.req;

public class CommonPageRequest {
    public int page;
    public int pagesize;
}
