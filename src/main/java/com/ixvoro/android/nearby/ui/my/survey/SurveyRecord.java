/*
 * Plain holder for a question, an answer, a code and a name as strings, with a getter and a setter
 * for each.
 */
package com.ixvoro.android.nearby.ui.my.survey;

public class SurveyRecord {

    private String question;
    private String answer;
    private String code;
    private String name;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
