/*
 * Reply of the seal addPage and e-proof addPagezm calls: the fresh code, the area name and the
 * processes to choose from.
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class AddNewGongZhangBean {

    private String code;
    private String pname;
    private List<ProcessesBean> processes;

    public String getCode() {
        return code;
    }

    public String getPname() {
        return pname;
    }

    public List<ProcessesBean> getProcesses() {
        return processes;
    }
}
