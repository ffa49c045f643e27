package com.garritec.bean;

import java.io.Serializable;

/**
 * A highlight in an abstract (passage), as kept in {@link Abstract}'s parsed highlight map.
 */
public class HighLight implements Serializable {
}
