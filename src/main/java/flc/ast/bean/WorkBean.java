/*
 * A mutable holder for one work's name, path, type and date, with a getter and setter per field
 * and no checks. Unset strings stay null and unset numbers stay zero.
 */
package flc.ast.bean;

/**
 * One finished work, as recorded in the work table.
 */
public class WorkBean {
    private String workName;
    private String workPath;
    private int workType;
    private long workDate;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public long getWorkDate() {
        return workDate;
    }

    public void setWorkDate(long workDate) {
        this.workDate = workDate;
    }
}
