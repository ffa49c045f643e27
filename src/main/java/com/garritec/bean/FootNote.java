package com.garritec.bean;

import java.io.Serializable;

/**
 * A footnote of an abstract (passage), as listed in {@link Abstract}'s footnotes.
 */
public class FootNote implements Serializable {
}
