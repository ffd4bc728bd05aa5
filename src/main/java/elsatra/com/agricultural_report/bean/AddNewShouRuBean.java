/*
 * Reply of the income declaration addPage call: the fresh code, the area name, whether the
 * process choice is shown (declareFlower_flag: 1 hides it, 2 shows it), and the business types,
 * processes and bank accounts to choose from.
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class AddNewShouRuBean {

    private String code;
    private String pname;
    private int declareFlower_flag;
    private List<BusinessTypesBean> businessTypes;
    private List<ProcessesBean> processes;
    private List<BankListBean> bankList;

    public String getCode() {
        return code;
    }

    public String getPname() {
        return pname;
    }

    public int getDeclareFlower_flag() {
        return declareFlower_flag;
    }

    public List<BusinessTypesBean> getBusinessTypes() {
        return businessTypes;
    }

    public List<ProcessesBean> getProcesses() {
        return processes;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }
}
