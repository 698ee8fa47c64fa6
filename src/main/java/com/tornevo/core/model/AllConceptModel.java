package com.tornevo.core.model;

import json.JsonKey;

/**
 * The JSON keys match the field names, and there are no setters, so values are fixed at
 * construction.
 */
public class AllConceptModel {

    @JsonKey("conceptid")
    private String conceptid;

    @JsonKey("concept_name")
    private String concept_name;

    @JsonKey("concept_logo")
    private String concept_logo;


    public AllConceptModel(String conceptid, String concept_name, String concept_logo) {
        this.conceptid = conceptid;
        this.concept_name = concept_name;
        this.concept_logo = concept_logo;
    }

    public String getConceptid() {
        return conceptid;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getConcept_logo() {
        return concept_logo;
    }
}
