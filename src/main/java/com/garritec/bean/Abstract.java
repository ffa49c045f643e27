/*
 * Holds one abstract from a web response: its text, source and citation, classification ids, and
 * lists of annotations, vocabulary, footnotes and passage previews. It extends BaseBean, so the
 * response's error and version fields travel with it, and it is Serializable for passing between
 * components. The @SerializedName annotation maps the "header" key to abstractHeader. Several
 * fields, among them abstractCitation, footnotesList and passagePreviewList, have getters but no
 * setters, so they hold only what deserialization put there and are null otherwise.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Bean for Abstract Response data.
 */
@SuppressWarnings("unused")
public class Abstract extends BaseBean implements Serializable {

    private String source;
    private String abstractAdoptedFrom;
    /**
     * JSON supplies this value under "header", not under the field name.
     */
    @SerializedName("header")
    private String abstractHeader;
    private String sourceLink;
    private int difficultyLevelId;
    private int categoryTypeId;
    private String text;
    private String highlight;
    private int poolTypeId;
    private int abstractSequence;
    private int id;
    private String title;
    private String abstractCitation;
    /**
     * Accessed through getAnnotationsList and setAnnotationsList although the field itself is
     * named annotations.
     */
    private List<Annotation> annotations;
    private List<Vocabulary> vocabularyList;
    /**
     * LinkedHashMap keeps highlights in insertion order when iterated; keys are Integer.
     */
    private LinkedHashMap<Integer, HighLight> abstractHighlightMap; // For storing parsed abstractHighlightMap.
    private List<FootNote> footnotesList; // footnotes
    private List<PassagePreviewKotlin> passagePreviewList;

    public String getAbstractAdoptedFrom() {
        return abstractAdoptedFrom;
    }

    public String getAbstractCitation() {
        return abstractCitation;
    }

    public String getAbstractHeader() {
        return abstractHeader;
    }

    public LinkedHashMap<Integer, HighLight> getAbstractHighlightMap() {
        return abstractHighlightMap;
    }

    public int getAbstractSequence() {
        return abstractSequence;
    }

    /**
     * Returns the annotations field; may be null when the response has none.
     */
    public List<Annotation> getAnnotationsList() {
        return annotations;
    }

    public int getCategoryTypeId() {
        return categoryTypeId;
    }

    public int getDifficultyLevelId() {
        return difficultyLevelId;
    }

    public List<FootNote> getFootnoteList() {
        return footnotesList;
    }

    public String getHighlight() {
        return highlight;
    }

    public int getId() {
        return id;
    }

    public List<PassagePreviewKotlin> getPassagePreviewList() {
        return passagePreviewList;
    }

    public int getPoolTypeId() {
        return poolTypeId;
    }

    public String getSource() {
        return source;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public List<Vocabulary> getVocabularyList() {
        return vocabularyList;
    }

    public void setAbstractAdoptedFrom(String abstractAdoptedFrom) {
        this.abstractAdoptedFrom = abstractAdoptedFrom;
    }

    public void setAbstractHeader(String abstractHeader) {
        this.abstractHeader = abstractHeader;
    }

    public void setAbstractHighlightMap(LinkedHashMap<Integer, HighLight> abstractHighlightMap) {
        this.abstractHighlightMap = abstractHighlightMap;
    }

    public void setAbstractSequence(int abstractSequence) {
        this.abstractSequence = abstractSequence;
    }

    public void setAnnotationsList(List<Annotation> annotationsList) {
        this.annotations = annotationsList;
    }

    public void setCategoryTypeId(int categoryTypeId) {
        this.categoryTypeId = categoryTypeId;
    }

    public void setDifficultyLevelId(int difficultyLevelId) {
        this.difficultyLevelId = difficultyLevelId;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoolTypeId(int poolTypeId) {
        this.poolTypeId = poolTypeId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVocabularyList(List<Vocabulary> vocabularyList) {
        this.vocabularyList = vocabularyList;
    }
}
