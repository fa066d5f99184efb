/*
 * Stores seven string fields and an ordered list of ListBean entries, each pairing a status text
 * with a time text, behind one plain getter and setter per field. No method checks or converts a
 * value, so a field never set reads back as null. The list is kept by reference: the getter
 * returns the same List the setter received, so changes made through either side show up in the
 * other.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class LogisticsEntity {

    private String deliverystatus;
    private String expName;
    private String expPhone;
    private String expSite;
    private String issign;
    private String number;
    private String type;
    /**
     * Stays null until setList runs, so reading code must allow for a missing list as well as an
     * empty one.
     */
    private List<ListBean> list;

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getExpPhone() {
        return expPhone;
    }

    public void setExpPhone(String expPhone) {
        this.expPhone = expPhone;
    }

    public String getExpSite() {
        return expSite;
    }

    public void setExpSite(String expSite) {
        this.expSite = expSite;
    }

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
