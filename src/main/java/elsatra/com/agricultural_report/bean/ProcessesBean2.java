/*
 * Empty class: it declares no fields or methods of its own.
 */
package elsatra.com.agricultural_report.bean;

public class ProcessesBean2 {
}
