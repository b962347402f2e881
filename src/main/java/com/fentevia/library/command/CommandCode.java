/*
 * Declares the byte codes used as command identifiers, as public static final constants with no
 * behaviour of their own. Every value fits in one signed Java byte, so codes from 0x80 up are
 * written with a (byte) cast and hold negative values. Some codes appear under more than one name.
 * Because they are compile-time constants, each can serve as a case label in a switch on a byte,
 * but two names with the same value cannot both be labels in one switch.
 */
package com.fentevia.library.command;

public class CommandCode {

    public static final byte COMMAND_SET_DEVICE_FUNCTION = (byte) 0x0C;
    public static final byte COMMAND_SET_TIME = (byte) 0x02;
    public static final byte COMMAND_SET_GOAL = (byte) 0x01;
    public static final byte COMMAND_SET_USER = (byte) 0x00;
    public static final byte COMMAND_SET_THEME = (byte) 0x19;
    public static final byte COMMAND_SET_METRIC = (byte) 0x13;
    public static final byte COMMAND_SET_NOTIFY = (byte) 0x40;
    public static final byte COMMAND_SET_DELETE_CODE = (byte) 0x1F;

    public static final byte COMMAND_SET_HR_ALERT = (byte) 0X0A;
    public static final byte COMMAND_SET_HR_DETECT = (byte) 0X0B;
    public static final byte COMMAND_SET_HOURSYSTEM = (byte) 0X15;

    public static final byte COMMAND_SET_RAISE_HAND = (byte) 0X08;
    /**
     * The cast turns 0x81 into -127, so a byte read from a buffer matches it directly. An unsigned
     * value such as data[i] & 0xFF, which ranges from 0 to 255, never equals any code above 0x7F.
     */
    public static final byte COMMAND_CON_CAMERA = (byte) 0x81;
    public static final byte COMMAND_CON_MUSIC = (byte) 0x82;
    public static final byte COMMAND_CON_FIND = (byte) 0x80;
    public static final byte COMMAND_CON_CALL = (byte) 0x83;


    public static final byte COMMAND_SET_LANGUAGE = (byte) 0X16;


    public static final byte COMMAND_GET_CONTACTS = (byte) 0X52;
    public static final byte COMMAND_SEND_CONTACTS = (byte) 0X50;

    public static final byte COMMAND_SET_CUSTOM_THEME = (byte) 0X1A;

    public static final byte COMMAND_SET_SPORT_MODE = (byte) 0X1E;

    public static final byte COMMAND_SET_BRIGHT_SCREEN = (byte) 0x1b;


    public static final byte COMMAND_SET_REAL_SYNCH = (byte) 0x20;

    public static final byte COMMAND_RET_SLEEP_DATA = (byte) 0x23;

    /**
     * Decimal literals from 0 to 127 need no cast: 39 here is 0x27, and the neighbouring 97, 96
     * and 98 are 0x61, 0x60 and 0x62.
     */
    public static final byte COMMAND_RET_BATTERY_DATA = 39;

    public static final byte COMMAND_RET_BIND = 97;
    public static final byte COMMAND_REQ_BIND = 96;
    public static final byte COMMAND_REQ_UNBIND = 98;

    public static final byte COMMAND_REQ_SPORT_DATA = 45;

    public static final byte COMMAND_REQ_TEMP_TEST = 51;

    public static final byte COMMAND_RET_HR_DATA = 0X24;

    public static final byte COMMAND_SEND_WEATHER = 0X2B;

    /**
     * Negative decimals name codes above 0x7F: -64 is 0xC0, and the following five run from -63 to
     * -59, that is 0xC1 to 0xC5, with REQ_UPDATE_CON taking 0xC4 and RET_UPDATE_RESULT taking
     * 0xC5.
     */
    public static final byte COMMAND_REQ_UPDATE = -64;

    public static final byte COMMAND_RET_UPDATE = -63;

    public static final byte COMMAND_SEND_UPDATE_DATA = -62;

    public static final byte COMMAND_RET_UPDATE_DATA = -61;

    public static final byte COMMAND_RET_UPDATE_RESULT = -59;

    public static final byte COMMAND_REQ_UPDATE_CON = -60;

    /**
     * 0xB1 here equals COMMAND_SYNCHRO_SENSOR_DATA, so a received 0xB1 cannot tell these two apart
     * from the code byte alone.
     */
    public static final byte COMMAND_TEST_SET_SLEEP_STATE = (byte) 0xB1;

    public static final byte COMMAND_TEST_HR = (byte) 0xA4;

    public static final byte COMMAND_TEST_RESTORE = (byte) 0xA5;

    public static final byte COMMAND_TEST_CLOSE = (byte) 0xA6;

    public static final byte COMMAND_TEST_GSENSOR = (byte) 0xA3;

    public static final byte COMMAND_TEST_LOED = (byte) 0xA2;

    public static final byte COMMAND_TEST_MOTOR = (byte) 0xA1;

    public static final byte COMMAND_TEST_TEMP_CALIBRATE = (byte) 0xBA;

    public static final byte COMMAND_TEST_GET_FLASH = (byte) 0xAA;

    public static final byte COMMAND_TEST_GET_MEMORY = (byte) 0xA9;

    public static final byte COMMAND_TEST_RESTART = (byte) 0xA8;

    public static final byte COMMAND_TEST_UNTIED = (byte) 0xA7;

    public static final byte COMMAND_TEST_GET_FLASH_RECORD1 = (byte) 0xAB;

    public static final byte COMMAND_TEST_GET_FLASH_RECORD2 = (byte) 0xAC;

    public static final byte COMMAND_TEST_GET_FLASH_RECORD3 = (byte) 0xAD;

    public static final byte COMMAND_TEST_GET_USER_CONFIG = (byte) 0xAF;

    public static final byte COMMAND_TEST_GET_RAM = (byte) 0xAE;

    public static final byte COMMAND_TEST_SYNCH_SLEEP_DATA = (byte) 0xB3;

    public static final byte COMMAND_SYNCHRO_SENSOR_DATA = (byte) 0xB1;

    public static final byte COMMAND_TEST_SYNCH_GSENSOR_STATE = (byte) 0xB4;

    public static final byte COMMAND_TEST_REQUEST = (byte) 0xB8;

    public static final byte COMMAND_TEST_RESPONSE_GSENSOR = (byte) 0xB5;

    public static final byte COMMAND_TEST_RESPONSE = (byte) 0xB9;

    public static final byte COMMAND_TEST_SET_ADDRESS = (byte) 0xB7;

    public static final byte COMMAND_TEST_SET_BROADCAST_DATA = (byte) 0xB6;

    public static final byte COMMAND_TEST_SYNCH_MOTION_DATA = (byte) 0xB2;

    public static final byte COMMAND_OPEN_SENSOR = (byte) 0xFF;

    public static final byte COMMAND_TEST_SET_MOTION_STATE = (byte) 0xB0;

    public static final byte COMMAND_RET_FIRMWA_DATA =0x28;

    public static final byte COMMAND_REQ_DATA = 0x29;

    /**
     * 0xC2 is the same byte as COMMAND_SEND_UPDATE_DATA (-62), and COMMAND_NOTIFICATION_SEND below
     * shares 0xA4 with COMMAND_TEST_HR.
     */
    public static final byte COMMAND_TIME_SET = (byte) 0xC2;

    public static final byte COMMAND_NOTIFICATION_SEND = (byte) 0xA4;

    public static final byte COMMAND_RET_SYNCH_STATE = 0x21;
    public static final byte COMMAND_RET_STEP_DATA = 34;

    public static final byte COMMAND_RET_PRESSURE_DATA = 37;

    public static final byte COMMAND_RET_OXYGEN_DATA = 38;

    /**
     * Shares 0xAE with COMMAND_TEST_GET_RAM, just as COMMAND_SEND_RESPONSE below shares 0xFF with
     * COMMAND_OPEN_SENSOR.
     */
    public static final byte COMMAND_MARK = (byte) 0xAE;


    public static final byte COMMAND_SEND_RESPONSE = (byte) 0xFF;


    public static final byte COMMAND_SET_PUSH_DIAL = (byte) 0X1c;
    public static final byte COMMAND_SET_SYSTEM = (byte) 0X9;


    public static final byte COMMAND_SET_ALARM_CLOCK = 3;

    public static final byte COMMAND_SET_SEDENTARY = 4;
    public static final byte COMMAND_SET_DISTURB = 5;

    public static final byte COMMAND_SEND_HEALTH_DETECT = 0X2A;

    public static final byte COMMAND_SET_TEST_MODE=(byte)0xa0;

    /**
     * 20 is 0x14, between COMMAND_SET_METRIC (0x13) and COMMAND_SET_HOURSYSTEM (0x15); 65 and 53
     * below are 0x41 and 0x35.
     */
    public static final byte COMMAND_SET_DRINK = 20;
    public static final byte COMMAND_SET_TEMP_DETECT = (byte) 0X1D;

    public static final byte COMMAND_SEND_NOTIFY= 65;

    public static final byte COMMAND_SEND_NFC=53;

    public static final byte COMMAND_SETTING_MENSTRUAL=0x37;
}
