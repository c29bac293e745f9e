package com.tencent.mmfacepay;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int loading_bg = 2131231172;

    public static final int loading_round_dot = 2131231173;

    public static final int wechatpay = 2131231292;
  }

  public static final class id {
    private id() {}

    public static final int loading_brand = 2131296798;

    public static final int loading_dot1 = 2131296799;

    public static final int loading_dot2 = 2131296800;

    public static final int loading_dot3 = 2131296801;

    public static final int loading_icon = 2131296802;

    public static final int loading_wrap = 2131296803;
  }

  public static final class layout {
    private layout() {}

    public static final int vs_main_loading = 2131493307;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131820621;
  }

  public static final class style {
    private style() {}

    public static final int Loading = 2131886372;
  }
}
