package com.renrilin.stepaward.module.main.bean;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ColorUtils;
import com.renrilin.stepaward.R;

@Keep
public class MainTabBean {
    private int id;
    private int type;
    private int index;
    private String url;
    private String title;
    private boolean showRedPoint;
    private boolean center;
    private int aroundStyle;
    private int showType;
    private String style;

    //正常图标
    private String iconUnSelect;
    //选择的图标
    private String iconSelected;

    private String bgImage;
    private String textColor;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void clearRedPoint() {
        setShowRedPoint(false);
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public int getTextColor() {
        if (textColor == null) {
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        } else {
            try {
                return Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                return ColorUtils.getColor(R.color.main_tab_color_selected);
            }
        }

    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
