/*
 * Models the JSON body of a device authorize request as plain fields that Gson writes under the
 * same names. A caller fills op_type, product_id and device_num, then adds a list of
 * DeviceListBean entries, each carrying one device's identity, connection and security settings.
 * Every value, counts and flags included, is a String, so it reaches the JSON as quoted text. With
 * Gson's default settings, fields left null are left out of the output.
 */
package com.fentevia.funkeep.net.bean;

import java.util.List;

/**
 * WeChat hardware-platform device authorize request (serialised with Gson): op_type "0" authorizes,
 * "1" updates; device_list holds one entry per device.
 */
public class WeChatAuthorizeDevice {
    private String op_type;
    private String product_id;
    /**
     * Not derived from device_list; the caller sets both and must keep the count matching the
     * list.
     */
    private String device_num;
    /**
     * Serialised as a JSON array of objects in list order.
     */
    private List<DeviceListBean> device_list;

    public String getOp_type() {
        return op_type;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getDevice_num() {
        return device_num;
    }

    public void setDevice_num(String device_num) {
        this.device_num = device_num;
    }

    public List<DeviceListBean> getDevice_list() {
        return device_list;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear when the
     * object is serialised.
     */
    public void setDevice_list(List<DeviceListBean> device_list) {
        this.device_list = device_list;
    }

    /**
     * Static, so Gson can build or write it without an outer WeChatAuthorizeDevice; each instance
     * becomes one object in the device_list array.
     */
    public static class DeviceListBean {
        private String id;
        private String mac;
        private String connect_protocol;
        private String auth_key;
        private String close_strategy;
        private String conn_strategy;
        private String crypt_method;
        private String auth_ver;
        private String manu_mac_pos;
        private String ser_mac_pos;
        /**
         * All eleven fields are free-form strings; nothing here checks their format, so the caller
         * must supply values the receiving service accepts.
         */
        private String ble_simple_protocol;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getConnect_protocol() {
            return connect_protocol;
        }

        public void setConnect_protocol(String connect_protocol) {
            this.connect_protocol = connect_protocol;
        }

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getClose_strategy() {
            return close_strategy;
        }

        public void setClose_strategy(String close_strategy) {
            this.close_strategy = close_strategy;
        }

        public String getConn_strategy() {
            return conn_strategy;
        }

        public void setConn_strategy(String conn_strategy) {
            this.conn_strategy = conn_strategy;
        }

        public String getCrypt_method() {
            return crypt_method;
        }

        public void setCrypt_method(String crypt_method) {
            this.crypt_method = crypt_method;
        }

        public String getAuth_ver() {
            return auth_ver;
        }

        public void setAuth_ver(String auth_ver) {
            this.auth_ver = auth_ver;
        }

        public String getManu_mac_pos() {
            return manu_mac_pos;
        }

        public void setManu_mac_pos(String manu_mac_pos) {
            this.manu_mac_pos = manu_mac_pos;
        }

        public String getSer_mac_pos() {
            return ser_mac_pos;
        }

        public void setSer_mac_pos(String ser_mac_pos) {
            this.ser_mac_pos = ser_mac_pos;
        }

        public String getBle_simple_protocol() {
            return ble_simple_protocol;
        }

        public void setBle_simple_protocol(String ble_simple_protocol) {
            this.ble_simple_protocol = ble_simple_protocol;
        }
    }
}
