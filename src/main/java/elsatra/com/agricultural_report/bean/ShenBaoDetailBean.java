/*
 * Holds one record as plain fields with getter and setter pairs, plus a list of nested FilesBean1
 * file entries. Nothing is computed or validated: each getter returns what its setter last stored,
 * the strings and the list stay null until set, and the int fields stay 0. Accessor names do not
 * always match field spelling, such as getPCounty for pCounty and getGAid for gAid, so a search
 * for the field name alone will miss its accessor.
 */
package elsatra.com.agricultural_report.bean;

import java.util.List;

public class ShenBaoDetailBean {
    /**
     * id and gAid are primitive ints, so an unset value reads as 0, never null, and cannot be told
     * apart from a real zero.
     */
    private int id;
    private String code;
    private String businessCode;
    private String pCounty;
    private String pTown;
    private int gAid;
    private String gAname;
    private String yearNo;
    private String monthNo;
    private String puTitle;
    private String recordMan;
    private String recordManName;

    /**
     * recordManName and auditManName are separate fields next to recordMan and auditMan; setting
     * one never changes the other.
     */
    public String getRecordManName() {
        return recordManName;
    }

    public void setRecordManName(String recordManName) {
        this.recordManName = recordManName;
    }

    private String recordDate;
    private String auditFlag;
    private String auditMan;
    private String auditManName;

    public String getAuditManName() {
        return auditManName;
    }

    public void setAuditManName(String auditManName) {
        this.auditManName = auditManName;
    }

    private String auditText;
    /**
     * signPic and writePic are plain strings here; no format is checked.
     */
    private String signPic;
    private String writePic;
    private String auditDate;
    /**
     * Holds whatever list reference setFiles receives; it is neither copied nor wrapped.
     */
    private List<FilesBean1> files;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * Returns pCounty unchanged; the capital C in the accessor name is the only difference from
     * the field.
     */
    public String getPCounty() {
        return pCounty;
    }

    public void setPCounty(String pCounty) {
        this.pCounty = pCounty;
    }

    public String getPTown() {
        return pTown;
    }

    public void setPTown(String pTown) {
        this.pTown = pTown;
    }

    public int getGAid() {
        return gAid;
    }

    public void setGAid(int gAid) {
        this.gAid = gAid;
    }

    public String getGAname() {
        return gAname;
    }

    public void setGAname(String gAname) {
        this.gAname = gAname;
    }

    public String getYearNo() {
        return yearNo;
    }

    public void setYearNo(String yearNo) {
        this.yearNo = yearNo;
    }

    public String getMonthNo() {
        return monthNo;
    }

    public void setMonthNo(String monthNo) {
        this.monthNo = monthNo;
    }

    public String getPuTitle() {
        return puTitle;
    }

    public void setPuTitle(String puTitle) {
        this.puTitle = puTitle;
    }

    public String getRecordMan() {
        return recordMan;
    }

    public void setRecordMan(String recordMan) {
        this.recordMan = recordMan;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public String getAuditMan() {
        return auditMan;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public String getAuditText() {
        return auditText;
    }

    public void setAuditText(String auditText) {
        this.auditText = auditText;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's files; it is
     * null until setFiles is called.
     */
    public List<FilesBean1> getFiles() {
        return files;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setFiles(List<FilesBean1> files) {
        this.files = files;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public String getWritePic() {
        return writePic;
    }

    public void setWritePic(String writePic) {
        this.writePic = writePic;
    }

    /**
     * One file entry; its fields use leading capitals and underscores, and each accessor keeps
     * that spelling, for example getFile_path for File_path.
     */
    public static class FilesBean1 {
        private String Pu_code;
        private String File_name;
        private String File_path;
        /**
         * Id is an int, so an entry without one reports 0.
         */
        private int Id;
        private String Record_date;

        public String getPu_code() {
            return Pu_code;
        }

        public void setPu_code(String pu_code) {
            Pu_code = pu_code;
        }

        public String getFile_name() {
            return File_name;
        }

        public void setFile_name(String file_name) {
            File_name = file_name;
        }

        public String getFile_path() {
            return File_path;
        }

        public void setFile_path(String file_path) {
            File_path = file_path;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getRecord_date() {
            return Record_date;
        }

        public void setRecord_date(String record_date) {
            Record_date = record_date;
        }
    }
}
