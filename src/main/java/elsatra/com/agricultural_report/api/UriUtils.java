/*
 * Holds the server endpoints as static strings. Each one is built by appending a service path to
 * API_SERVER_URL, and there is a separate base for uploaded images.
 */
package elsatra.com.agricultural_report.api;

public class UriUtils {
       /**
        * This field is not final, but every endpoint below copies its value once, when the class
        * is initialised. Assigning a new base later therefore leaves those endpoints pointing at
        * the old one.
        */
       public static String API_SERVER_URL=System.getProperty("api.server.url", "http://api.agri-report.example/");
       public static final String IP = "agri-report";

    /**
     * Built independently of API_SERVER_URL, so changing the base does not change this value.
     */
    public static String image_url = System.getProperty("image.url", "http://www.agri-report.example/upload/oas/");
    public static String zijinshenqingDetailurl = API_SERVER_URL + "Capital.asmx/details";
    public static String gongzhangshenqingDetailurl = API_SERVER_URL + "seal.asmx/details";
    public static String hetongshenqingDetailurl = API_SERVER_URL + "contract.asmx/details";
    public static String qingshidanDetailurl = API_SERVER_URL + "request.asmx/details";
    public static String shourushenbaoDetailurl = API_SERVER_URL + "include.asmx/details";
    public static String gongkaishenbaoDetailurl = API_SERVER_URL + "publicity.asmx/details";
    public static String delete_bill = API_SERVER_URL + "Service2.asmx/delApply";
    public static String get_Account_type = API_SERVER_URL + "Service2.asmx/getAccountType";
    public static String url_saveGRFK = API_SERVER_URL + "Service2.asmx/saveGRFK";
    public static String url_saveWTFK = API_SERVER_URL + "service2.asmx/getResponse";
    public static String url_updateUserInfo = API_SERVER_URL + "Service2.asmx/updateUserInfo";
    public static String url_server = API_SERVER_URL + "apk/version_applyinfo.xml";
    public static String getdetailszmtype = API_SERVER_URL + "seal.asmx/detailszmtype";
    public static String saveAndSubmitNewzm = API_SERVER_URL + "seal.asmx/saveAndSubmitNewzm";
    public static String url_upload_pictures = API_SERVER_URL+ "Handler/UploadImg.ashx";

}
