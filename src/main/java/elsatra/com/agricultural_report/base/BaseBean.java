package elsatra.com.agricultural_report.base;

import java.io.Serializable;

/**
 * model和Bean基类
 */
public abstract class BaseBean implements Serializable{
}
