package com.gartelio.sz.bean;

/**
 * The OCR reply; SelectWordsActivity parses only the elements of its "words_result" array.
 */
public class SelectWordsBean {

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
