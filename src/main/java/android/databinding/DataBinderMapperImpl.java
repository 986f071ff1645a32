/*
 * Maps layout resource ids and view tags to the binding classes for the app's data-bound layouts,
 * and turns binding-variable ids into their names. getDataBinder takes a layout id and the root
 * view of an inflated layout. It checks that the view's tag names that same layout, then builds
 * the matching binding object. getLayoutId goes the other way, from a tag string to the layout id,
 * and convertBrIdToString reads the name table in InnerBrLookup by index. No instance state is
 * kept; the only shared state is the static sKeys array, which is read here and never written.
 */
package android.databinding;

import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.databinding.ActivityConfirmOrderBinding;
import com.tortatia.android.databinding.ActivityConfirmProductOrderBinding;
import com.tortatia.android.databinding.ActivityEditProfileBinding;
import com.tortatia.android.databinding.ActivityLessonDetailBinding;
import com.tortatia.android.databinding.ActivityOrderDetailBinding;
import com.tortatia.android.databinding.ActivityProductDetailBinding;
import com.tortatia.android.databinding.ActivityProductOrderDetailBinding;
import com.tortatia.android.databinding.ActivityShopDetailBinding;
import com.tortatia.android.databinding.ActivityTeacherDetailBinding;
import com.tortatia.android.databinding.ActivityVideoDetailBinding;
import com.tortatia.android.databinding.ActivityVideoPaymentBinding;
import com.tortatia.android.databinding.DialogBuyProductBinding;
import com.tortatia.android.databinding.DialogCourseBinding;
import com.tortatia.android.databinding.FragmentAddAddressBinding;
import com.tortatia.android.databinding.FragmentBuyCourseBinding;
import com.tortatia.android.databinding.FragmentMeBinding;
import com.tortatia.android.databinding.FragmentStudentProfileBinding;
import com.tortatia.android.databinding.FragmentTextContentBinding;
import com.tortatia.android.databinding.ItemActivityBinding;
import com.tortatia.android.databinding.ItemAddressBinding;
import com.tortatia.android.databinding.ItemAudioBinding;
import com.tortatia.android.databinding.ItemCampusBinding;
import com.tortatia.android.databinding.ItemChatMessageBinding;
import com.tortatia.android.databinding.ItemCommentBinding;
import com.tortatia.android.databinding.ItemCouponBinding;
import com.tortatia.android.databinding.ItemCourseBinding;
import com.tortatia.android.databinding.ItemCourseTagBinding;
import com.tortatia.android.databinding.ItemCourseTimeBinding;
import com.tortatia.android.databinding.ItemHomeCourseGridBinding;
import com.tortatia.android.databinding.ItemHomeVideoBinding;
import com.tortatia.android.databinding.ItemImageBinding;
import com.tortatia.android.databinding.ItemMessageBinding;
import com.tortatia.android.databinding.ItemNewsBinding;
import com.tortatia.android.databinding.ItemOrderBinding;
import com.tortatia.android.databinding.ItemPackageBinding;
import com.tortatia.android.databinding.ItemPackageLessonBinding;
import com.tortatia.android.databinding.ItemProductBinding;
import com.tortatia.android.databinding.ItemProductOrderBinding;
import com.tortatia.android.databinding.ItemQinCoinBinding;
import com.tortatia.android.databinding.ItemRecommentActivityBinding;
import com.tortatia.android.databinding.ItemRegionBinding;
import com.tortatia.android.databinding.ItemSelectClassesBinding;
import com.tortatia.android.databinding.ItemShopBinding;
import com.tortatia.android.databinding.ItemTeacherBinding;
import com.tortatia.android.databinding.ItemTeacherContentBinding;
import com.tortatia.android.databinding.ItemVideoBinding;
import com.tortatia.android.databinding.ItemVideoVipBinding;
import com.tortatia.android.databinding.OrderDetailBottomLayoutBinding;
import com.tortatia.android.databinding.OrderDetailTopLayoutBinding;

/**
 * Overrides the three lookup methods of DataBinderMapper. Each one is a plain switch or array
 * lookup that keeps nothing between calls, so one instance can serve any number of calls in any
 * order.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  /**
   * The constructor does nothing because there are no instance fields to set up.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * A static nested class is initialized on first use, so the name table is built the first time
   * convertBrIdToString reads sKeys, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of binding variable id i. "_all" sits at 0, the other names follow in
     * alphabetical order, and the last of the 36 entries, "video", is at index 35. An id depends
     * only on its position, so inserting, removing or reordering an entry shifts every id after it
     * and changes what convertBrIdToString returns for those ids.
     */
    static String[] sKeys = new String[]{
      "_all",
      "activity",
      "address",
      "audio",
      "buyCourse",
      "campus",
      "color",
      "comment",
      "content",
      "coupon",
      "course",
      "info",
      "init",
      "isLessonTimePendingShown",
      "isRent",
      "lesson",
      "level",
      "message",
      "model",
      "msg",
      "news",
      "order",
      "phone",
      "position",
      "processing",
      "product",
      "qincoin",
      "region",
      "shop",
      "shopAddress",
      "showCourseTimeLayout",
      "tag",
      "teacher",
      "user",
      "userSummary",
      "video"};
  }
  
  /**
   * Builds the binding for one inflated layout. The layout id picks the case, and inside it the
   * root view's tag must equal "layout/<name>_0" for that same layout before the matching binding
   * class is built from the given component and view. A null tag gives RuntimeException, any other
   * wrong tag gives IllegalArgumentException, and an unknown layout id gives null. For example,
   * R.layout.item_news with a view tagged "layout/item_news_0" yields a new ItemNewsBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java case labels must be compile-time constants, so this switch needs the R.layout fields to
    // be constant ints. The cases run in alphabetical order of layout name, but the order has no
    // effect because every label is distinct.
    switch(layoutId) {
      // Each case wraps its body in braces because every case declares a local named tag. Without
      // the braces, all those declarations would share the switch's single scope and the code
      // would not compile.
      case R.layout.activity_confirm_order: {
        // The tag is read as a plain Object, so a tag of any type can arrive here; only a String
        // equal to the expected text passes the check below.
        final Object tag = view.getTag();
        // A view with no tag cannot be matched to any layout. The method throws here instead of
        // returning null, which leaves null meaning only an unknown layout id.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The match uses equals, not a prefix or pattern test, and the "_0" suffix is part of the
        // expected text. A tag such as "layout/activity_confirm_order_1" therefore falls through
        // to the exception below.
        if(tag.equals("layout/activity_confirm_order_0")) {
          // Each call constructs a new binding object and nothing is cached, so two calls with the
          // same view return two separate bindings.
          return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        // Reached when the tag exists but names something else, for example a view tagged for
        // another layout passed with this layout's id. The message appends the received tag
        // through string concatenation, so a non-String tag shows up as its toString text.
        throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      case R.layout.activity_confirm_product_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_confirm_product_order_0")) {
          return new ActivityConfirmProductOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_product_order is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_edit_profile_0")) {
          return new ActivityEditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case R.layout.activity_lesson_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_lesson_detail_0")) {
          return new ActivityLessonDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_order_detail_0")) {
          return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_product_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_product_detail_0")) {
          return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_product_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_product_order_detail_0")) {
          return new ActivityProductOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_order_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_shop_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_shop_detail_0")) {
          return new ActivityShopDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_teacher_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_teacher_detail_0")) {
          return new ActivityTeacherDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
      }
      // activity_video_detail and activity_video_payment differ only after "activity_video_". A
      // view tagged "layout/activity_video_payment_0" passed with R.layout.activity_video_detail
      // throws here, because the whole tag must match.
      case R.layout.activity_video_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_video_detail_0")) {
          return new ActivityVideoDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_video_payment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_video_payment_0")) {
          return new ActivityVideoPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_payment is invalid. Received: " + tag);
      }
      case R.layout.dialog_buy_product: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_buy_product_0")) {
          return new DialogBuyProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buy_product is invalid. Received: " + tag);
      }
      case R.layout.dialog_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_course_0")) {
          return new DialogCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course is invalid. Received: " + tag);
      }
      // bindingComponent is handed to the binding constructor exactly as received. This method
      // checks nothing about it, so a null component reaches the constructor unchanged.
      case R.layout.fragment_add_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_add_address_0")) {
          return new FragmentAddAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case R.layout.fragment_buy_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_buy_course_0")) {
          return new FragmentBuyCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_course is invalid. Received: " + tag);
      }
      case R.layout.fragment_me: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_me_0")) {
          return new FragmentMeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case R.layout.fragment_student_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_student_profile_0")) {
          return new FragmentStudentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_profile is invalid. Received: " + tag);
      }
      case R.layout.fragment_text_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_text_content_0")) {
          return new FragmentTextContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_content is invalid. Received: " + tag);
      }
      // "layout/item_recomment_activity_0" ends with "activity_0" but does not equal
      // "layout/item_activity_0", so it is accepted only under R.layout.item_recomment_activity.
      case R.layout.item_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_activity_0")) {
          return new ItemActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      case R.layout.item_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_address_0")) {
          return new ItemAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case R.layout.item_audio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_audio_0")) {
          return new ItemAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      case R.layout.item_campus: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_campus_0")) {
          return new ItemCampusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campus is invalid. Received: " + tag);
      }
      case R.layout.item_chat_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_chat_message_0")) {
          return new ItemChatMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
      }
      case R.layout.item_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_comment_0")) {
          return new ItemCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case R.layout.item_coupon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_coupon_0")) {
          return new ItemCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      // "layout/item_course_tag_0" starts with "layout/item_course" yet does not reach
      // ItemCourseBinding. equals compares the whole string, and that tag is accepted only under
      // R.layout.item_course_tag, two cases below.
      case R.layout.item_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_course_0")) {
          return new ItemCourseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      case R.layout.item_course_tag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_course_tag_0")) {
          return new ItemCourseTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_course_tag is invalid. Received: " + tag);
      }
      case R.layout.item_course_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_course_time_0")) {
          return new ItemCourseTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_course_time is invalid. Received: " + tag);
      }
      case R.layout.item_home_course_grid: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_home_course_grid_0")) {
          return new ItemHomeCourseGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_course_grid is invalid. Received: " + tag);
      }
      // item_home_video and item_video are separate layouts with separate binding classes. A view
      // tagged "layout/item_video_0" passed with R.layout.item_home_video throws
      // IllegalArgumentException instead of producing either binding.
      case R.layout.item_home_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_home_video_0")) {
          return new ItemHomeVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      }
      case R.layout.item_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_image_0")) {
          return new ItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case R.layout.item_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_message_0")) {
          return new ItemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case R.layout.item_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_news_0")) {
          return new ItemNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case R.layout.item_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_order_0")) {
          return new ItemOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case R.layout.item_package: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_package_0")) {
          return new ItemPackageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
      }
      case R.layout.item_package_lesson: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_package_lesson_0")) {
          return new ItemPackageLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_package_lesson is invalid. Received: " + tag);
      }
      // item_product and item_product_order follow the same rule. A view tagged
      // "layout/item_product_order_0" passed with R.layout.item_product throws, so the caller must
      // pass the layout id that matches the view's tag.
      case R.layout.item_product: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_product_0")) {
          return new ItemProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case R.layout.item_product_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_product_order_0")) {
          return new ItemProductOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_order is invalid. Received: " + tag);
      }
      case R.layout.item_qin_coin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_qin_coin_0")) {
          return new ItemQinCoinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qin_coin is invalid. Received: " + tag);
      }
      case R.layout.item_recomment_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_recomment_activity_0")) {
          return new ItemRecommentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recomment_activity is invalid. Received: " + tag);
      }
      case R.layout.item_region: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_region_0")) {
          return new ItemRegionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
      }
      case R.layout.item_select_classes: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_select_classes_0")) {
          return new ItemSelectClassesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_classes is invalid. Received: " + tag);
      }
      case R.layout.item_shop: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_shop_0")) {
          return new ItemShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      case R.layout.item_teacher: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_teacher_0")) {
          return new ItemTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
      }
      case R.layout.item_teacher_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_teacher_content_0")) {
          return new ItemTeacherContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_content is invalid. Received: " + tag);
      }
      case R.layout.item_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_video_0")) {
          return new ItemVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case R.layout.item_video_vip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/item_video_vip_0")) {
          return new ItemVideoVipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_vip is invalid. Received: " + tag);
      }
      // The order-detail top and bottom layouts have no activity, fragment or item prefix, but
      // their tags follow the same "layout/<full name>_0" form and are checked the same way.
      case R.layout.order_detail_bottom_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/order_detail_bottom_layout_0")) {
          return new OrderDetailBottomLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_bottom_layout is invalid. Received: " + tag);
      }
      // A layout added to this mapper needs a case here, with its tag and binding class, and the
      // same tag in getLayoutId. Otherwise the two methods disagree about which layouts exist.
      case R.layout.order_detail_top_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/order_detail_top_layout_0")) {
          return new OrderDetailTopLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_top_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases, such as a layout with no binding class
    // in this mapper or an id of 0. Unlike the tag failures above, the caller gets null instead of
    // an exception.
    return null;
  }

  /**
   * The overload for a layout whose root is several views has no cases at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every call returns null, whatever the views and layout id, so a request for a multi-root
    // binding gets no binding from this mapper.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout id, the reverse of the tag check in getDataBinder.
   * Every tag accepted there appears here mapped to the same layout, so getDataBinder(component,
   * view, getLayoutId(tag)) succeeds for a view carrying that tag. For example,
   * "layout/item_shop_0" gives R.layout.item_shop.
   */
  @Override
  public int getLayoutId(String tag) {
    // A Java switch on a null String throws NullPointerException, so null is answered with 0 here
    // before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // Java's String switch compares hash codes and then calls equals, so matching is exact and
    // case-sensitive. These cases follow no particular order, and their order does not affect the
    // result.
    switch(tag) {
      // Each tag carries the "layout/" prefix and the "_0" suffix exactly as getDataBinder checks
      // them. A tag missing either part, such as "item_image" or "layout/item_image", reaches the
      // 0 at the end.
      case "layout/item_image_0": {
        return R.layout.item_image;
      }
      case "layout/dialog_buy_product_0": {
        return R.layout.dialog_buy_product;
      }
      case "layout/item_comment_0": {
        return R.layout.item_comment;
      }
      case "layout/item_message_0": {
        return R.layout.item_message;
      }
      case "layout/activity_teacher_detail_0": {
        return R.layout.activity_teacher_detail;
      }
      case "layout/fragment_me_0": {
        return R.layout.fragment_me;
      }
      case "layout/item_video_vip_0": {
        return R.layout.item_video_vip;
      }
      case "layout/item_product_0": {
        return R.layout.item_product;
      }
      case "layout/item_news_0": {
        return R.layout.item_news;
      }
      case "layout/item_shop_0": {
        return R.layout.item_shop;
      }
      case "layout/activity_edit_profile_0": {
        return R.layout.activity_edit_profile;
      }
      case "layout/item_region_0": {
        return R.layout.item_region;
      }
      case "layout/item_order_0": {
        return R.layout.item_order;
      }
      case "layout/item_teacher_0": {
        return R.layout.item_teacher;
      }
      case "layout/item_course_time_0": {
        return R.layout.item_course_time;
      }
      case "layout/item_coupon_0": {
        return R.layout.item_coupon;
      }
      case "layout/item_course_0": {
        return R.layout.item_course;
      }
      case "layout/item_campus_0": {
        return R.layout.item_campus;
      }
      case "layout/item_home_video_0": {
        return R.layout.item_home_video;
      }
      case "layout/fragment_add_address_0": {
        return R.layout.fragment_add_address;
      }
      case "layout/item_product_order_0": {
        return R.layout.item_product_order;
      }
      case "layout/item_audio_0": {
        return R.layout.item_audio;
      }
      case "layout/item_recomment_activity_0": {
        return R.layout.item_recomment_activity;
      }
      case "layout/activity_product_detail_0": {
        return R.layout.activity_product_detail;
      }
      case "layout/order_detail_bottom_layout_0": {
        return R.layout.order_detail_bottom_layout;
      }
      case "layout/activity_lesson_detail_0": {
        return R.layout.activity_lesson_detail;
      }
      case "layout/item_address_0": {
        return R.layout.item_address;
      }
      case "layout/activity_video_payment_0": {
        return R.layout.activity_video_payment;
      }
      case "layout/activity_shop_detail_0": {
        return R.layout.activity_shop_detail;
      }
      case "layout/dialog_course_0": {
        return R.layout.dialog_course;
      }
      // "layout/activity_confirm_order_0" and "layout/activity_confirm_product_order_0" are
      // separate labels, and each maps only to its own layout id.
      case "layout/activity_confirm_order_0": {
        return R.layout.activity_confirm_order;
      }
      case "layout/item_select_classes_0": {
        return R.layout.item_select_classes;
      }
      case "layout/item_video_0": {
        return R.layout.item_video;
      }
      case "layout/activity_product_order_detail_0": {
        return R.layout.activity_product_order_detail;
      }
      case "layout/activity_video_detail_0": {
        return R.layout.activity_video_detail;
      }
      case "layout/fragment_student_profile_0": {
        return R.layout.fragment_student_profile;
      }
      case "layout/item_activity_0": {
        return R.layout.item_activity;
      }
      case "layout/item_teacher_content_0": {
        return R.layout.item_teacher_content;
      }
      case "layout/item_package_0": {
        return R.layout.item_package;
      }
      // The tag keeps "_layout" because that is part of the layout's own name. The tag text is
      // always the full layout name plus "_0", never a shortened form.
      case "layout/order_detail_top_layout_0": {
        return R.layout.order_detail_top_layout;
      }
      case "layout/activity_order_detail_0": {
        return R.layout.activity_order_detail;
      }
      case "layout/item_package_lesson_0": {
        return R.layout.item_package_lesson;
      }
      case "layout/fragment_buy_course_0": {
        return R.layout.fragment_buy_course;
      }
      case "layout/item_home_course_grid_0": {
        return R.layout.item_home_course_grid;
      }
      case "layout/item_qin_coin_0": {
        return R.layout.item_qin_coin;
      }
      case "layout/activity_confirm_product_order_0": {
        return R.layout.activity_confirm_product_order;
      }
      case "layout/item_course_tag_0": {
        return R.layout.item_course_tag;
      }
      case "layout/item_chat_message_0": {
        return R.layout.item_chat_message;
      }
      case "layout/fragment_text_content_0": {
        return R.layout.fragment_text_content;
      }
    }
    // Any unlisted tag, including an empty string or a tag for a layout with no binding here,
    // gives 0. That is the same value returned for null, so a caller cannot tell those cases apart
    // from the result.
    return 0;
  }

  /**
   * Returns the name of the binding variable with the given id by indexing sKeys. For example, id
   * 0 gives "_all", id 1 gives "activity" and id 35 gives "video".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Without this check, a negative id or one of 36 or more would throw
    // ArrayIndexOutOfBoundsException. Those ids, such as -1 or 36, give null instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as the array index, so the name returned for any id depends entirely
    // on the order of sKeys.
    return InnerBrLookup.sKeys[id];
  }
}
