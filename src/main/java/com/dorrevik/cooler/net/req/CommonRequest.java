/*
 * Placeholder request body whose only field is a string named empty.
 */
package com.dorrevik.cooler.net.req;

public class CommonRequest {
    public String empty;
}
