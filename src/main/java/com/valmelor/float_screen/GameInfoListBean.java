/*
 * Describes one game from the url_game_list config list; ComFloatView opens the gameUrl of the
 * first entry whose subCategory equals a notice's gameType.
 */
package com.valmelor.float_screen;

import java.io.Serializable;

public class GameInfoListBean implements Serializable {
    private String category;
    private String gameUrl;
    private String picUrl;
    private int subCategory;

    public String getCategory() {
        return category;
    }

    /**
     * ComFloatView appends its query, starting with '?', directly to this value.
     */
    public String getGameUrl() {
        return gameUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSubCategory(int subCategory) {
        this.subCategory = subCategory;
    }
}
