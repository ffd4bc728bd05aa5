/*
 * Empty type used where a response carries no fields the caller reads.
 */
package elsatra.com.agricultural_report.bean;

public class NoDataBean {
}
