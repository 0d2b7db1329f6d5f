/*
 * Carries one float-screen notice; ComFloatView shows its texts and images, and type 1 or 3 picks
 * the group or goods variant.
 */
package com.valmelor.float_screen;

import java.io.Serializable;

public class ComFloatBean implements Serializable {

    public int type;
    public String triggerAvatar;
    public String cname;
    public String title;
    public String desc;
    public String imageUrl;
    public int showNum;
    public String roomId;
    public String extra;
    public int needPassword;
    public ComFlostBeanExtraInfoBean extraInfo;
    public int gameType;
}
