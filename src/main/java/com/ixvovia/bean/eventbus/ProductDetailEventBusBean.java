package com.ixvovia.bean.eventbus;

/**
 * Posted by the specification list when a value is (de)selected: position is the group, index the value in it.
 */
public class ProductDetailEventBusBean {

    /**
     * position : 第几个规格
     * index : 当前规格第几个属性
     * select : 是否选中
     */

    private int position;
    private int index;
    /**
     * false reports a deselection. position and index then name the value that was cleared.
     */
    private boolean select;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
