package com.gtdev5.zgjt.bean.netbean;

import java.util.List;

/**
 * Update data shown by the VIP dialog: the offers and the contact line.
 */
public class UpdateBean {
    private List<Gds> gds;
    private Contract contract;

    public List<Gds> getGds() {
        return gds;
    }

    /**
     * May be null, as getUpdateBean returns no data.
     */
    public Contract getContract() {
        return contract;
    }

    /**
     * Contact text and the number it names.
     */
    public static class Contract {
        private String txt;
        /**
         * Text, so leading zeros and symbols in the number are kept.
         */
        private String num;

        public String getTxt() {
            return txt;
        }

        public String getNum() {
            return num;
        }
    }
}
