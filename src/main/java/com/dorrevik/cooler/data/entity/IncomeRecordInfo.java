package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

/**
 * A list item of a server answer; nothing reads its fields.
 */
public class IncomeRecordInfo implements Serializable {
}
