package com.ixvoro.android.nearby.model.request;

/**
 * Answers of the contractor questionnaire.
 */
public class CompleteInfoReqModel {
    public String period;
    public String otherBusiness;
    public String hasExperience;
}
