package com.valmelor.data.bean;

public class QueryGoodsBean {
    private GoodsDtoBean goodsDto;
    private boolean select;

    public GoodsDtoBean getGoodsDto() {
        return goodsDto;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class GoodsDtoBean {
        private int id;
        private String title;
        private String url;
        private int price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getPrice() {
            return price;
        }
    }
}
