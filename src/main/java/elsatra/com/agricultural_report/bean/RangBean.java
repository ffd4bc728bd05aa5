/*
 * One blank of a proof template in EditableTextView: the range [start, end) of the shown text in
 * which the user may type. The range grows and moves as text is typed into it or before it.
 */
package elsatra.com.agricultural_report.bean;

public class RangBean {

    private int start;
    private int end;

    public RangBean(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
