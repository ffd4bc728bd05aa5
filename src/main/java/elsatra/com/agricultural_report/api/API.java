package elsatra.com.agricultural_report.api;

import elsatra.com.agricultural_report.bean.AccountDataBean;
import elsatra.com.agricultural_report.bean.AddNewGongZhangBean;
import elsatra.com.agricultural_report.bean.AddNewHeTongBean;
import elsatra.com.agricultural_report.bean.AddNewQingShiBean;
import elsatra.com.agricultural_report.bean.AddNewShouRuBean;
import elsatra.com.agricultural_report.bean.AddNewZiJinBean;
import elsatra.com.agricultural_report.bean.BillHistoryBean;
import elsatra.com.agricultural_report.bean.BillListBean;
import elsatra.com.agricultural_report.bean.MakeFinancialBean;
import elsatra.com.agricultural_report.bean.NoDataBean;
import elsatra.com.agricultural_report.bean.UserBean;
import elsatra.com.agricultural_report.bean.ZiJinDetailBean;
import elsatra.com.agricultural_report.bean.base.BaseResponse;

import java.io.File;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface API {

    //登入
    @POST("Service2.asmx/Login")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> Login(@Field("username") String username, @Field("password") String password);
    //修改密码
    @POST("Service2.asmx/editUserPassword")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>> editUserPassword(@Field("username") String username, @Field("password") String password, @Field("newPassword") String newPassword);
    //查询单据
    @POST("Service2.asmx/getApplys")
    @FormUrlEncoded
    Observable<BaseResponse<BillListBean>> getchulizhongbills(@Field("username") String username, @Field("password") String password,
                                                              @Field("billType") String billType, @Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);
    //查询历史单据
    @POST("Service2.asmx/getHistoryApplys")
    @FormUrlEncoded
    Observable<BaseResponse<BillHistoryBean>> getHistoryApplys(@Field("username") String username, @Field("password") String password,
                                                              @Field("billType") String billType, @Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);


    //添加新的收入
    @POST("include.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewShouRuBean>> addnewShouRu(@Field("username") String username, @Field("password") String password);
    //保存或者提交收入
    @POST("include.asmx/saveNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>>  saveShouRu(@Field("username") String username, @Field("password") String password,@Field("code") String code,
                                                     @Field("account") String account,@Field("saveDate") String saveDate,@Field("bankid") String bankid,
                                                     @Field("type") String type,@Field("otherbill") String otherbill,
                                                     @Field("contractCode") String contractCode,@Field("content") String content);
    /**
     * Unlike saveShouRu, this one also needs flower_code and fee_name, placed right after code.
     * Keep that position when calling it.
     */
    @POST("include.asmx/saveAndSubmitNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>>  saveandsubmitShouRu(@Field("username") String username, @Field("password") String password,@Field("code") String code,
                                                     @Field("flower_code") String flower_code,@Field("fee_name") String fee_name,
                                                     @Field("account") String account,@Field("saveDate") String saveDate,@Field("bankid") String bankid,
                                                     @Field("type") String type,@Field("otherbill") String otherbill,
                                                     @Field("contractCode") String contractCode,@Field("content") String content);



    //添加新的资金
    @POST("capital.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewZiJinBean>> addnewzijin(@Field("username") String username, @Field("password") String password);
    //保存资金
    @FormUrlEncoded
    @POST("capital.asmx/saveNew")
    Observable<BaseResponse<NoDataBean>> saveNewZiJin(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                      @Field("username") String username, @Field("password") String password,
                                                      @Field("code") String code, @Field("fee_name") String fee_name,
                                                      @Field("flower_code") String flower_code, @Field("apply_recode") String apply_recode,
                                                      @Field("contract_code") String contract_code, @Field("Apply_text") String Apply_text,
                                                      @Field("Pay_User_name") String Pay_User_name, @Field("Pay_user_card_no") String Pay_user_card_no,
                                                      @Field("Pay_user_bank_name") String Pay_user_bank_name, @Field("Pay_user_phone") String Pay_user_phone,
                                                      @Field("Apply_amt") String Apply_amt, @Field("payaccount") String payaccount);
    //保存并提交资金
    @FormUrlEncoded
    @POST("capital.asmx/saveAndSubmitNew")
    Observable<BaseResponse<NoDataBean>> saveAndSubmitNewZiJin(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                      @Field("username") String username, @Field("password") String password,
                                                      @Field("code") String code, @Field("fee_name") String fee_name,
                                                      @Field("flower_code") String flower_code, @Field("apply_recode") String apply_recode,
                                                      @Field("contract_code") String contract_code, @Field("Apply_text") String Apply_text,
                                                      @Field("Pay_User_name") String Pay_User_name, @Field("Pay_user_card_no") String Pay_user_card_no,
                                                      @Field("Pay_user_bank_name") String Pay_user_bank_name, @Field("Pay_user_phone") String Pay_user_phone,
                                                      @Field("Apply_amt") String Apply_amt, @Field("payaccount") String payaccount);

    //删除资金的附件
    @POST("capital.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delzijinfile(
            @Field("applycode") String applycode,
            @Field("imagestr") String imagestr);



    //添加新的月结单
    @POST("publicity.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<MakeFinancialBean>> addFinancialPage(@Field("username") String username, @Field("password") String password);
    //提交月结单和附件
    @POST("publicity.asmx/saveAndSubmitNew")
    @FormUrlEncoded
    Observable<BaseResponse<String>> SubmitNewFinancal(@Field("imagestr") String imagestr,
                                                       @Field("filename") String filename,
                                                       @Field("username") String username,
                                                       @Field("password") String password,
                                                       @Field("code") String code,
                                                       @Field("yearno") String yearno,
                                                       @Field("monthno") String monthno);
    //提交月结单的附件
    @POST("Service2.asmx/uploadimagestrforshenqing")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>> SubmitNewFinancalFuJian(@Field("imagestr") String imagestr,
                                                                 @Field("username") String username,
                                                                 @Field("password") String password,
                                                                 @Field("applycode") String applycode,
                                                                 @Field("billtype") String billtype);
    //月结单的补贴上传图片
    @POST("Handler/UploadImg.ashx")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>>  SubmitNewFinancalFuJian2( @Field("file") File file);
    //删除月结单的附件
    @POST("publicity.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delshanbaofile(
                                                       @Field("applycode") String applycode,
                                                       @Field("imagestr") String imagestr);


    //添加新的合同
    @POST("contract.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewHeTongBean>> addnewHeTong(@Field("username") String username, @Field("password") String password);
    //删除合同的附件
    @POST("contract.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delhetongfile(
            @Field("applycode") String applycode,
            @Field("imagestr") String imagestr);
    //保存合同
    @POST("contract.asmx/saveNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>> saveHeTong(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                      @Field("username") String username, @Field("password") String password,
                                                      @Field("code") String code,  @Field("flower_code") String flower_code,
                                                      @Field("contracttype") String contracttype, @Field("Contract_name") String Contract_name,
                                                      @Field("amt") String amt, @Field("startDate") String startDate,
                                                      @Field("endDate") String endDate, @Field("contractA") String contractA,
                                                      @Field("contractB") String contractB, @Field("content") String content);
    //保存并提交合同
    @POST("contract.asmx/saveAndSubmitNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>> saveandsubmitHeTong(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                    @Field("username") String username, @Field("password") String password,
                                                    @Field("code") String code,  @Field("flower_code") String flower_code,
                                                    @Field("contracttype") String contracttype, @Field("Contract_name") String Contract_name,
                                                    @Field("amt") String amt, @Field("startDate") String startDate,
                                                    @Field("endDate") String endDate, @Field("contractA") String contractA,
                                                    @Field("contractB") String contractB, @Field("content") String content);

    //保存和提交子合同
    @POST("contract.asmx/savesoncontract")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>> saveandsubmitZiHeTongLuRu(@Field("username") String username, @Field("password") String password,
                                                             @Field("contractcode") String contractcode, @Field("contractname") String contractname,
                                                             @Field("contractstartdate") String contractstartdate, @Field("contractenddate") String contractenddate,
                                                             @Field("contracttext") String contracttext, @Field("contracta") String contracta,
                                                             @Field("contractb") String contractb, @Field("contractAMT") String contractAMT,
                                                             @Field("contracttype") String contracttype, @Field("imagestr") String imagestr);



    //添加新的申请单
    @POST("request.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewQingShiBean>> addnewQingShi(@Field("username") String username, @Field("password") String password);
    //保存申请单
    @POST("request.asmx/saveNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>>  saveShenQing(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                       @Field("username") String username, @Field("password") String password,
                                                       @Field("code") String code,  @Field("flower_code") String flower_code,
                                                       @Field("contractcode") String contractcode, @Field("requestAmt") String requestAmt,
                                                       @Field("content") String content);
    //保存提交申请单
    @POST("request.asmx/saveAndSubmitNew")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataBean>>  saveandsubmitShenQing(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                                @Field("username") String username, @Field("password") String password,
                                                                @Field("code") String code,  @Field("flower_code") String flower_code,
                                                                @Field("contractcode") String contractcode, @Field("requestAmt") String requestAmt,
                                                                @Field("content") String content);



    //删除申请单的附件
    @POST("request.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delqingshifile(
            @Field("applycode") String applycode,
            @Field("imagestr") String imagestr);

    //添加新的公章
    @POST("seal.asmx/addPage")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewGongZhangBean>> addnewGongZhang(@Field("username") String username, @Field("password") String password);
    //保存公章
    @FormUrlEncoded
    @POST("seal.asmx/saveNewNew")
    Observable<BaseResponse<NoDataBean>> saveGongZhang(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                      @Field("username") String username, @Field("password") String password,
                                                      @Field("code") String code, @Field("usedname") String usedname,
                                                      @Field("usedaddress") String usedaddress, @Field("content") String content,
                                                      @Field("apply_amt") String apply_amt, @Field("flower_code") String flower_code,
                                                      @Field("use_man_call") String use_man_call, @Field("tudi_tudixingzhi") String tudi_tudixingzhi,
                                                      @Field("tudi_tudiweizhi") String tudi_tudiweizhi, @Field("tudi_tudimianji") String tudi_tudimianji,
                                                      @Field("caifa_linmushuxing") String caifa_linmushuxing, @Field("caifa_linmukeshu") int caifa_linmukeshu,
                                                      @Field("caifa_zaipeinianxian") String caifa_zaipeinianxian, @Field("jianfang_jiansheleixing") String jianfang_jiansheleixing,
                                                      @Field("jianfang_fangwujiegou") String jianfang_fangwujiegou, @Field("jianfang_zoubian_dong") String jianfang_zoubian_dong,
                                                      @Field("jianfang_zoubian_nan") String jianfang_zoubian_nan, @Field("jianfang_zoubian_xi") String jianfang_zoubian_xi,
                                                      @Field("jianfang_zoubian_bei") String jianfang_zoubian_bei);
    //保存提交公章
    @FormUrlEncoded
    @POST("seal.asmx/saveAndSubmitNewNew")
    Observable<BaseResponse<NoDataBean>> saveandsubmitGongZhang(@Field("filename") String filename, @Field("imagestr") String imagestr,
                                                       @Field("username") String username, @Field("password") String password,
                                                       @Field("code") String code, @Field("usedname") String usedname,
                                                       @Field("usedaddress") String usedaddress, @Field("content") String content,
                                                       @Field("apply_amt") String apply_amt, @Field("flower_code") String flower_code,
                                                       @Field("use_man_call") String use_man_call, @Field("tudi_tudixingzhi") String tudi_tudixingzhi,
                                                       @Field("tudi_tudiweizhi") String tudi_tudiweizhi, @Field("tudi_tudimianji") String tudi_tudimianji,
                                                       @Field("caifa_linmushuxing") String caifa_linmushuxing, @Field("caifa_linmukeshu") int caifa_linmukeshu,
                                                       @Field("caifa_zaipeinianxian") String caifa_zaipeinianxian, @Field("jianfang_jiansheleixing") String jianfang_jiansheleixing,
                                                       @Field("jianfang_fangwujiegou") String jianfang_fangwujiegou, @Field("jianfang_zoubian_dong") String jianfang_zoubian_dong,
                                                       @Field("jianfang_zoubian_nan") String jianfang_zoubian_nan, @Field("jianfang_zoubian_xi") String jianfang_zoubian_xi,
                                                       @Field("jianfang_zoubian_bei") String jianfang_zoubian_bei);
    //删除公章的附件
    @POST("seal.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<String>> delgongzhangfile(
            @Field("applycode") String applycode,
            @Field("imagestr") String imagestr);

    //添加新的电子公章
    @POST("seal.asmx/addPagezm")
    @FormUrlEncoded
    Observable<BaseResponse<AddNewGongZhangBean>> addnewDianziGongZhang(@Field("username") String username, @Field("password") String password);
    //保存提交电子公章
    @FormUrlEncoded
    @POST("seal.asmx/saveAndSubmitNewzm")
    Observable<BaseResponse<NoDataBean>> saveAndSubmitNewzm(@Field("imagestr") String imagestr, @Field("filename") String filename,
                                                       @Field("username") String username, @Field("password") String password,
                                                       @Field("code") String code, @Field("usedname") String usedname,
                                                       @Field("usedaddress") String usedaddress, @Field("content") String content,
                                                       @Field("flower_code") String flower_code, @Field("use_man_call") String use_man_call,
                                                       @Field("zmtype") String zmtype, @Field("kaijuname") String kaijuname,
                                                            @Field("applyamt") String applyamt);

    //获取待审批的资金单据
    @POST("publicity.asmx/delfile")
    @FormUrlEncoded
    Observable<BaseResponse<ZiJinDetailBean>> getWeiShenZiJin(
            @Field("username") String username,
            @Field("password") String password,
            @Field("applycode") String applycode);


    //获取科目的账户
    @POST("Service2.asmx/getAcounts")
    @FormUrlEncoded
    Observable<BaseResponse<List<AccountDataBean>>> getAcounts(@Field("type") String type, @Field("username") String username,
                                                       @Field("password") String password, @Field("pageIndex") String pageIndex,
                                                       @Field("pageSize") String pageSize);

    //搜索的时候获取账户
    @POST("Service2.asmx/getSearchAcounts")
    @FormUrlEncoded
    Observable<BaseResponse<List<AccountDataBean>>> getSearchAcounts(@Field("type") String type,
                                                                    @Field("uname") String uname);


}
