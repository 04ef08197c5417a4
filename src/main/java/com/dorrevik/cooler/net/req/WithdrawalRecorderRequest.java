/*
 * Paged withdrawal record query made of a page number and page size.
 */
package com.dorrevik.cooler.net.req;

public class WithdrawalRecorderRequest {
    public int page;
    public int pagesize;
}
