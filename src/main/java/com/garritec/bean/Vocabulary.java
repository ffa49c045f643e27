package com.garritec.bean;

import java.io.Serializable;

/**
 * A vocabulary word of a question, abstract, lecture or exhibit with its definition. Tapping a
 * marked word (matched by id or word) shows the definition in a popup. Parcels of Lecture and
 * MediaKotlin write it with writeSerializable.
 */
public class Vocabulary implements Serializable {

    private int id;
    private String word;
    private String definition;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }
}
