/*
 * Plain holder for three strings, each read and written only through its matching getter and
 * setter; nothing is validated or defaulted, so any field not yet set returns null.
 */
package elsatra.com.agricultural_report.bean;

public class PicBean {

    private String imageStr;
    private String image_name;
    private String p_town;

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getP_town() {
        return p_town;
    }

    public void setP_town(String p_town) {
        this.p_town = p_town;
    }
}
