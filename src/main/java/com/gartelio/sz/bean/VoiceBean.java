package com.gartelio.sz.bean;

/**
 * Rows of IeaveVoiceAdapter, which reads only preSet.
 */
public class VoiceBean {

    public static class ObjBean {
        private String preSet;

        public String getPreSet() {
            return preSet;
        }

        public void setPreSet(String preSet) {
            this.preSet = preSet;
        }
    }
}
