/*
 * Reply of the request addPage call: the fresh code, the area name and the business types and
 * processes to choose from.
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class AddNewQingShiBean {

    private String code;
    private String pname;
    private List<BusinessTypesBean> businessTypes;
    private List<ProcessesBean> processes;

    public String getCode() {
        return code;
    }

    public String getPname() {
        return pname;
    }

    public List<BusinessTypesBean> getBusinessTypes() {
        return businessTypes;
    }

    public List<ProcessesBean> getProcesses() {
        return processes;
    }
}
