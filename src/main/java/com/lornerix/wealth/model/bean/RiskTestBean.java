/*
 * Carries the risk test as a question count and a list of questions. Each question has a sort key,
 * its text and five answer choices, A to E, read through getters.
 */
package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * The risk test questions.
 */
public class RiskTestBean {
    /**
     * Kept as a String, so callers that need a number must parse it; getQuestionCount does no
     * conversion.
     */
    private String questionCount;
    private List<ListBean> list;

    public String getQuestionCount() {
        return questionCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String questionSort;
        private String question;
        private String choiceA;
        private String choiceB;
        private String choiceC;
        private String choiceD;
        /**
         * Each choice getter returns its field unchanged, which is null when the field is unset.
         */
        private String choiceE;

        public String getQuestionSort() {
            return questionSort;
        }

        public String getQuestion() {
            return question;
        }

        public String getChoiceA() {
            return choiceA;
        }

        public String getChoiceB() {
            return choiceB;
        }

        public String getChoiceC() {
            return choiceC;
        }

        public String getChoiceD() {
            return choiceD;
        }

        public String getChoiceE() {
            return choiceE;
        }
    }
}
