/*
 * Persists the logged-in user as a JSON string in the SPUtils store named "UserEntity", under the
 * key held in userString. It uses a Gson and an SPUtils instance that are shared and created
 * lazily.
 */
package elsatra.com.agricultural_report.app;

import com.google.gson.Gson;

import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.utils.SPUtils;

public class UserInfo {

    public static Gson gson;

    public static SPUtils spUtils;

    public static String userString = "DDUSER-BEAN";

    /**
     * Every public method calls this first, so both shared instances exist before they are used.
     */
    private static void createSth(){
        if(gson == null){
            gson = new Gson();
        }
        if (spUtils == null){
            spUtils = new SPUtils("UserEntity");
        }
    }

    /**
     * 设置user
     */
    public static void setUser(UserBean user){
        // A null user is ignored, and any user already stored stays in place.
        if (user != null){
            createSth();
            String userJson = gson.toJson(user);
            spUtils.put(userString, userJson);
        }
    }

    /**
     * 得到user
     * @return 返回 user
     */
    public static UserBean getUser(){
        createSth();
        String userJson = spUtils.getString(userString);
        UserBean user = gson.fromJson(userJson, UserBean.class);
        return user;
    }

    public static void delectUserInfo(){
        createSth();
        // Calls clear on the whole "UserEntity" store instead of removing only the userString key.
        spUtils.clear();
    }

    public static int getAutoLogin() {
        return 0;
    }
}
