/*
 * Paged money ranking query made of a page number and page size.
 */
package com.dorrevik.cooler.net.req;

public class MoneyRankingListRequest {
    public int page;
    public int pagesize;
}
