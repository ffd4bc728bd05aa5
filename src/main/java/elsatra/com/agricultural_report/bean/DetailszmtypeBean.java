/*
 * Reply of seal.asmx/detailszmtype: the proof types an e-proof can be made from, each with its
 * template ('#' marking a blank).
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class DetailszmtypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String zhengming_type;
        private String zhengming_template;

        public String getZhengming_type() {
            return zhengming_type;
        }

        public String getZhengming_template() {
            return zhengming_template;
        }
    }
}
