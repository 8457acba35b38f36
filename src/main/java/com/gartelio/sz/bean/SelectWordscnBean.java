package com.gartelio.sz.bean;

/**
 * The translate reply; SelectWordsActivity parses only the elements of its "trans_result" array.
 */
public class SelectWordscnBean {

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }
    }
}
