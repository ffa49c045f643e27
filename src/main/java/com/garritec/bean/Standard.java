package com.garritec.bean;

import java.io.Serializable;

/**
 * A standard that a question is mapped to, as listed in {@link Question}'s standards.
 */
public class Standard implements Serializable {
}
