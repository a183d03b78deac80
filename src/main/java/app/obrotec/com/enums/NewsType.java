/*
 * Lists the news categories, each with a numeric value, a title string and an order value that the
 * getters return as stored.
 */
package app.obrotec.com.enums;

public enum NewsType implements BaseCustomEnum {
    // 新闻类型
    toutiao(0,"toutiao",2),
    news(1,"news",2),
    video(2,"video",5),
    game(3,"game",8),
    test(4,"test",7),
    tech(5,"tech",6);

    private String title;
    private int value;
    private int order;

    /**
     * Arguments come in as value, title, order, so toutiao(0,"toutiao",2) has value 0 and order 2.
     */
    private NewsType(int value, String title,int order) {
        this.title = title;
        this.value = value;
        this.order = order;

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public int getOrder() {
        return order;
    }

}
