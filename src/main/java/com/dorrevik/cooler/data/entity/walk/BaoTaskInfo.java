package com.dorrevik.cooler.data.entity.walk;

import java.io.Serializable;

/**
 * A list item of a server answer; nothing reads its fields.
 */
public class BaoTaskInfo implements Serializable {
}
