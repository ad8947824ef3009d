/*
 * Wraps msg and id, each passed through notNull, into a SimpleBean.
 */
package com.lornerix.wealth.model.bean;

public class AnalyzeLableBean extends Data{
    private String msg;
    private String id;

    public SimpleBean transListWrapper(){
        return new SimpleBean(notNull(msg),notNull(id));
    }
}
