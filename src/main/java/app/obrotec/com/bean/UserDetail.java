package app.obrotec.com.bean;

import java.io.Serializable;

/**
 * 用户个人信息
 *
 *
 */
public class UserDetail implements Serializable {

}
