/*
 * Maps layout resource ids and view tags to binding classes for the app's data-bound layouts.
 * getDataBinder takes a layout id and the inflated root view. It reads the root's tag to learn
 * which resource variant was inflated (plain, xlarge or 1080x1920) and constructs the matching
 * Impl class. getLayoutId runs the reverse lookup, from a tag string alone back to the layout id.
 * Both methods switch on String.hashCode of the tag and then confirm with equals, so their hash
 * labels and tag literals must stay in step. convertBrIdToString turns a binding-variable index
 * into its name through a fixed array held by a nested class.
 */
package android.databinding;

import android.view.View;

import com.tortatia.android.databinding.ActivityConfirmOrderBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityConfirmOrderBindingImpl;
import com.tortatia.android.databinding.ActivityConfirmOrderBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityConfirmProductOrderBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityConfirmProductOrderBindingImpl;
import com.tortatia.android.databinding.ActivityConfirmProductOrderBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityEditProfileBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityEditProfileBindingImpl;
import com.tortatia.android.databinding.ActivityEditProfileBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityLessonDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityLessonDetailBindingImpl;
import com.tortatia.android.databinding.ActivityLessonDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityOrderDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityOrderDetailBindingImpl;
import com.tortatia.android.databinding.ActivityOrderDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityProductDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityProductDetailBindingImpl;
import com.tortatia.android.databinding.ActivityProductDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityProductOrderDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityProductOrderDetailBindingImpl;
import com.tortatia.android.databinding.ActivityProductOrderDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityShopDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityShopDetailBindingImpl;
import com.tortatia.android.databinding.ActivityShopDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityTeacherDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityTeacherDetailBindingImpl;
import com.tortatia.android.databinding.ActivityTeacherDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityVideoDetailBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityVideoDetailBindingImpl;
import com.tortatia.android.databinding.ActivityVideoDetailBindingXlargeImpl;
import com.tortatia.android.databinding.ActivityVideoPaymentBinding1080x1920Impl;
import com.tortatia.android.databinding.ActivityVideoPaymentBindingImpl;
import com.tortatia.android.databinding.ActivityVideoPaymentBindingXlargeImpl;
import com.tortatia.android.databinding.DialogBuyProductBinding1080x1920Impl;
import com.tortatia.android.databinding.DialogBuyProductBindingImpl;
import com.tortatia.android.databinding.DialogBuyProductBindingXlargeImpl;
import com.tortatia.android.databinding.DialogCourseBinding1080x1920Impl;
import com.tortatia.android.databinding.DialogCourseBindingImpl;
import com.tortatia.android.databinding.DialogCourseBindingXlargeImpl;
import com.tortatia.android.databinding.FragmentAddAddressBinding1080x1920Impl;
import com.tortatia.android.databinding.FragmentAddAddressBindingImpl;
import com.tortatia.android.databinding.FragmentAddAddressBindingXlargeImpl;
import com.tortatia.android.databinding.FragmentBuyCourseBinding1080x1920Impl;
import com.tortatia.android.databinding.FragmentBuyCourseBindingImpl;
import com.tortatia.android.databinding.FragmentBuyCourseBindingXlargeImpl;
import com.tortatia.android.databinding.FragmentMeBinding1080x1920Impl;
import com.tortatia.android.databinding.FragmentMeBindingImpl;
import com.tortatia.android.databinding.FragmentMeBindingXlargeImpl;
import com.tortatia.android.databinding.FragmentStudentProfileBinding1080x1920Impl;
import com.tortatia.android.databinding.FragmentStudentProfileBindingImpl;
import com.tortatia.android.databinding.FragmentStudentProfileBindingXlargeImpl;
import com.tortatia.android.databinding.FragmentTextContentBinding1080x1920Impl;
import com.tortatia.android.databinding.FragmentTextContentBindingImpl;
import com.tortatia.android.databinding.FragmentTextContentBindingXlargeImpl;
import com.tortatia.android.databinding.ItemActivityBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemActivityBindingImpl;
import com.tortatia.android.databinding.ItemActivityBindingXlargeImpl;
import com.tortatia.android.databinding.ItemAddressBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemAddressBindingImpl;
import com.tortatia.android.databinding.ItemAddressBindingXlargeImpl;
import com.tortatia.android.databinding.ItemAudioBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemAudioBindingImpl;
import com.tortatia.android.databinding.ItemAudioBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCampusBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCampusBindingImpl;
import com.tortatia.android.databinding.ItemCampusBindingXlargeImpl;
import com.tortatia.android.databinding.ItemChatMessageBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemChatMessageBindingImpl;
import com.tortatia.android.databinding.ItemChatMessageBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCommentBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCommentBindingImpl;
import com.tortatia.android.databinding.ItemCommentBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCouponBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCouponBindingImpl;
import com.tortatia.android.databinding.ItemCouponBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCourseBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCourseBindingImpl;
import com.tortatia.android.databinding.ItemCourseBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCourseTagBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCourseTagBindingImpl;
import com.tortatia.android.databinding.ItemCourseTagBindingXlargeImpl;
import com.tortatia.android.databinding.ItemCourseTimeBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemCourseTimeBindingImpl;
import com.tortatia.android.databinding.ItemCourseTimeBindingXlargeImpl;
import com.tortatia.android.databinding.ItemHomeCourseGridBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemHomeCourseGridBindingImpl;
import com.tortatia.android.databinding.ItemHomeCourseGridBindingXlargeImpl;
import com.tortatia.android.databinding.ItemHomeVideoBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemHomeVideoBindingImpl;
import com.tortatia.android.databinding.ItemHomeVideoBindingXlargeImpl;
import com.tortatia.android.databinding.ItemMessageBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemMessageBindingImpl;
import com.tortatia.android.databinding.ItemMessageBindingXlargeImpl;
import com.tortatia.android.databinding.ItemNewsBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemNewsBindingImpl;
import com.tortatia.android.databinding.ItemNewsBindingXlargeImpl;
import com.tortatia.android.databinding.ItemOrderBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemOrderBindingImpl;
import com.tortatia.android.databinding.ItemOrderBindingXlargeImpl;
import com.tortatia.android.databinding.ItemPackageBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemPackageBindingImpl;
import com.tortatia.android.databinding.ItemPackageBindingXlargeImpl;
import com.tortatia.android.databinding.ItemPackageLessonBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemPackageLessonBindingImpl;
import com.tortatia.android.databinding.ItemPackageLessonBindingXlargeImpl;
import com.tortatia.android.databinding.ItemProductBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemProductBindingImpl;
import com.tortatia.android.databinding.ItemProductBindingXlargeImpl;
import com.tortatia.android.databinding.ItemProductOrderBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemProductOrderBindingImpl;
import com.tortatia.android.databinding.ItemProductOrderBindingXlargeImpl;
import com.tortatia.android.databinding.ItemQinCoinBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemQinCoinBindingImpl;
import com.tortatia.android.databinding.ItemQinCoinBindingXlargeImpl;
import com.tortatia.android.databinding.ItemRecommentActivityBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemRecommentActivityBindingImpl;
import com.tortatia.android.databinding.ItemRecommentActivityBindingXlargeImpl;
import com.tortatia.android.databinding.ItemRegionBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemRegionBindingImpl;
import com.tortatia.android.databinding.ItemRegionBindingXlargeImpl;
import com.tortatia.android.databinding.ItemSelectClassesBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemSelectClassesBindingImpl;
import com.tortatia.android.databinding.ItemSelectClassesBindingXlargeImpl;
import com.tortatia.android.databinding.ItemShopBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemShopBindingImpl;
import com.tortatia.android.databinding.ItemShopBindingXlargeImpl;
import com.tortatia.android.databinding.ItemTeacherBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemTeacherBindingImpl;
import com.tortatia.android.databinding.ItemTeacherBindingXlargeImpl;
import com.tortatia.android.databinding.ItemTeacherContentBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemTeacherContentBindingImpl;
import com.tortatia.android.databinding.ItemTeacherContentBindingXlargeImpl;
import com.tortatia.android.databinding.ItemVideoBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemVideoBindingImpl;
import com.tortatia.android.databinding.ItemVideoBindingXlargeImpl;
import com.tortatia.android.databinding.ItemVideoVipBinding1080x1920Impl;
import com.tortatia.android.databinding.ItemVideoVipBindingImpl;
import com.tortatia.android.databinding.ItemVideoVipBindingXlargeImpl;
import com.tortatia.android.databinding.OrderDetailBottomLayoutBinding1080x1920Impl;
import com.tortatia.android.databinding.OrderDetailBottomLayoutBindingImpl;
import com.tortatia.android.databinding.OrderDetailBottomLayoutBindingXlargeImpl;
import com.tortatia.android.databinding.OrderDetailTopLayoutBinding1080x1920Impl;
import com.tortatia.android.databinding.OrderDetailTopLayoutBindingImpl;
import com.tortatia.android.databinding.OrderDetailTopLayoutBindingXlargeImpl;

/**
 * Holds no instance state: every answer depends only on the arguments and on the tag object found
 * on the given view. An instance can therefore be shared, and its methods called in any order.
 */
class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 15;
  /**
   * Nothing to initialise; the lookups work off switch tables fixed in the code and the nested key
   * array.
   */
  public DataBinderMapper() {
  }
  /**
   * Builds the binding object for a root view inflated from one of the listed layouts. layoutId
   * picks the layout, the root's tag picks which of its three variants was inflated, and the
   * matching Impl constructor receives bindingComponent and view unchanged. Outcomes: a new
   * binding on a match, RuntimeException for a missing tag, IllegalArgumentException for an
   * unknown tag, and null when layoutId belongs to no listed layout.
   */
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels here are R.layout fields, which Java accepts only as compile-time constants, and
    // duplicate ids would not compile. An id that matches no case skips every block and reaches
    // the return null at the end.
    switch(layoutId) {
      // Worked example: a root inflated from the xlarge directory carries
      // "layout-xlarge/activity_confirm_order_0". Its hashCode selects case -888148999, equals
      // confirms it, and ActivityConfirmOrderBindingXlargeImpl is built. A root from the plain
      // directory lands on case 585186069 and gets ActivityConfirmOrderBindingImpl instead.
      case  com.tortatia.android.R.layout.activity_confirm_order:
        {
          // The tag is read once into a final local, so the hashCode switch and the equals checks
          // below work on the same object. The three variants share this one layout id, so the tag
          // is the only thing that tells them apart.
          final Object tag = view.getTag();
          // Without a tag no variant can be chosen, so this throws rather than defaulting to the
          // plain Impl. Callers must pass the root view that carries the layout's tag.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // hashCode narrows the choice to at most one case per listed tag; the equals call inside
          // each case is what actually decides, since unrelated strings can share a hash value.
          // There is no default, so an unmatched hash goes straight to the throw below.
          switch(tag.hashCode()) {
            case -1072805253: {
              if(tag.equals("layout-1080x1920/activity_confirm_order_0")) {
                  return new ActivityConfirmOrderBinding1080x1920Impl(bindingComponent, view);
              }
              // break exits only the inner switch. A hash hit whose equals fails therefore lands
              // on the IllegalArgumentException below instead of falling into another layout's
              // case.
              break;
            }
            case -888148999: {
              if(tag.equals("layout-xlarge/activity_confirm_order_0")) {
                  return new ActivityConfirmOrderBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 585186069: {
              if(tag.equals("layout/activity_confirm_order_0")) {
                  return new ActivityConfirmOrderBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          // Reached by any non-null tag that names none of the three activity_confirm_order
          // variants, for example an item_order root passed with this layout's id. Every path
          // through the block returns or throws, so control never falls through into the next
          // outer case.
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      // Renaming this layout means changing several things together: the three tag literals, their
      // hash labels, the three Impl class names and the three matching cases in getLayoutId. A
      // stale hash label would make equals unreachable for the new tag and send it to the
      // exception.
      case  com.tortatia.android.R.layout.activity_confirm_product_order:
        {
          // Each outer case is wrapped in its own braces, which scope this tag local to the block
          // so every layout can reuse the name.
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1620139221: {
              if(tag.equals("layout-1080x1920/activity_confirm_product_order_0")) {
                  return new ActivityConfirmProductOrderBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 485353129: {
              if(tag.equals("layout-xlarge/activity_confirm_product_order_0")) {
                  return new ActivityConfirmProductOrderBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1769757125: {
              if(tag.equals("layout/activity_confirm_product_order_0")) {
                  return new ActivityConfirmProductOrderBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          // Example message: a root tagged "layout/item_shop_0" passed with this layout's id
          // produces "The tag for activity_confirm_product_order is invalid. Received:
          // layout/item_shop_0".
          throw new IllegalArgumentException("The tag for activity_confirm_product_order is invalid. Received: " + tag);
      }
      // The plain layout/ variant comes first here and last elsewhere. Java dispatches a switch by
      // value, so the order of cases within a block has no effect on the result.
      case  com.tortatia.android.R.layout.activity_edit_profile:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1158109584: {
              if(tag.equals("layout/activity_edit_profile_0")) {
                  return new ActivityEditProfileBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -103214518: {
              if(tag.equals("layout-1080x1920/activity_edit_profile_0")) {
                  return new ActivityEditProfileBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 595478796: {
              if(tag.equals("layout-xlarge/activity_edit_profile_0")) {
                  return new ActivityEditProfileBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      // Example: "layout-1080x1920/activity_lesson_detail_0" selects
      // ActivityLessonDetailBinding1080x1920Impl. The _0 suffix is part of every literal, so a tag
      // such as "layout-1080x1920/activity_lesson_detail" without it never passes equals and ends
      // in the exception.
      case  com.tortatia.android.R.layout.activity_lesson_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1395606428: {
              if(tag.equals("layout-1080x1920/activity_lesson_detail_0")) {
                  return new ActivityLessonDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1210950174: {
              if(tag.equals("layout-xlarge/activity_lesson_detail_0")) {
                  return new ActivityLessonDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 262384894: {
              if(tag.equals("layout/activity_lesson_detail_0")) {
                  return new ActivityLessonDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_lesson_detail is invalid. Received: " + tag);
      }
      // A fresh binding is constructed on each call, and nothing here caches by view or layout.
      // Calling twice with the same root builds two separate ActivityOrderDetail binding objects.
      case  com.tortatia.android.R.layout.activity_order_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1730562888: {
              if(tag.equals("layout-1080x1920/activity_order_detail_0")) {
                  return new ActivityOrderDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1031869574: {
              if(tag.equals("layout-xlarge/activity_order_detail_0")) {
                  return new ActivityOrderDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1509509342: {
              if(tag.equals("layout/activity_order_detail_0")) {
                  return new ActivityOrderDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // Equality is exact and case-sensitive. "Layout/activity_product_detail_0", or a tag with
      // trailing spaces, equals no literal here and produces the IllegalArgumentException even
      // though it names the right layout.
      case  com.tortatia.android.R.layout.activity_product_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 96149917: {
              if(tag.equals("layout/activity_product_detail_0")) {
                  return new ActivityProductDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1667403065: {
              if(tag.equals("layout-xlarge/activity_product_detail_0")) {
                  return new ActivityProductDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 238026487: {
              if(tag.equals("layout-1080x1920/activity_product_detail_0")) {
                  return new ActivityProductDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      // activity_product_order_detail and activity_order_detail have similar names but different
      // tag strings. A root of one passed with the other's id is rejected by equals and reported
      // through the exception, never mapped to the wrong Impl.
      case  com.tortatia.android.R.layout.activity_product_order_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -418031158: {
              if(tag.equals("layout-xlarge/activity_product_order_detail_0")) {
                  return new ActivityProductOrderDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 731779886: {
              if(tag.equals("layout/activity_product_order_detail_0")) {
                  return new ActivityProductOrderDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1730807048: {
              if(tag.equals("layout-1080x1920/activity_product_order_detail_0")) {
                  return new ActivityProductOrderDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_product_order_detail is invalid. Received: " + tag);
      }
      // Trace: "layout/activity_shop_detail_0" hits case 476288576 and builds
      // ActivityShopDetailBindingImpl. getLayoutId maps the same string to
      // R.layout.activity_shop_detail, so the two lookups agree for every tag listed.
      case  com.tortatia.android.R.layout.activity_shop_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1480148774: {
              if(tag.equals("layout-1080x1920/activity_shop_detail_0")) {
                  return new ActivityShopDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 476288576: {
              if(tag.equals("layout/activity_shop_detail_0")) {
                  return new ActivityShopDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1502687268: {
              if(tag.equals("layout-xlarge/activity_shop_detail_0")) {
                  return new ActivityShopDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
      }
      // getTag returns an Object, so a tag that is not a String is handled by its own hashCode and
      // equals. Unless it reports equality with one of these literals, it ends in the
      // IllegalArgumentException.
      case  com.tortatia.android.R.layout.activity_teacher_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1872018422: {
              if(tag.equals("layout/activity_teacher_detail_0")) {
                  return new ActivityTeacherDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -1730141852: {
              if(tag.equals("layout-1080x1920/activity_teacher_detail_0")) {
                  return new ActivityTeacherDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -300765274: {
              if(tag.equals("layout-xlarge/activity_teacher_detail_0")) {
                  return new ActivityTeacherDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
      }
      // Only the root view's own tag is consulted; tags set on child views have no say in which
      // ActivityVideoDetail binding class is chosen.
      case  com.tortatia.android.R.layout.activity_video_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -2039305685: {
              if(tag.equals("layout-1080x1920/activity_video_detail_0")) {
                  return new ActivityVideoDetailBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1340612371: {
              if(tag.equals("layout-xlarge/activity_video_detail_0")) {
                  return new ActivityVideoDetailBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1200766545: {
              if(tag.equals("layout/activity_video_detail_0")) {
                  return new ActivityVideoDetailBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      // Supporting a fourth screen variant for activity_video_payment would need three things: a
      // case here labelled with the new literal's hashCode, a matching Impl import, and a matching
      // case in getLayoutId. Until then, roots from that directory throw below.
      case  com.tortatia.android.R.layout.activity_video_payment:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1202369810: {
              if(tag.equals("layout-1080x1920/activity_video_payment_0")) {
                  return new ActivityVideoPaymentBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1017713556: {
              if(tag.equals("layout-xlarge/activity_video_payment_0")) {
                  return new ActivityVideoPaymentBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 455621512: {
              if(tag.equals("layout/activity_video_payment_0")) {
                  return new ActivityVideoPaymentBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for activity_video_payment is invalid. Received: " + tag);
      }
      // The two failure paths use different types: a missing tag raises a plain RuntimeException,
      // a wrong tag an IllegalArgumentException, which is its subclass. Code that catches only
      // IllegalArgumentException will not intercept the missing-tag failure.
      case  com.tortatia.android.R.layout.dialog_buy_product:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1991939723: {
              if(tag.equals("layout/dialog_buy_product_0")) {
                  return new DialogBuyProductBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -1333912613: {
              if(tag.equals("layout-1080x1920/dialog_buy_product_0")) {
                  return new DialogBuyProductBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 806890585: {
              if(tag.equals("layout-xlarge/dialog_buy_product_0")) {
                  return new DialogBuyProductBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for dialog_buy_product is invalid. Received: " + tag);
      }
      // The directory prefixes follow Android resource qualifiers: layout/ is the default,
      // layout-xlarge/ the extra-large screen size, and layout-1080x1920/ a screen-dimension
      // variant. The resource system picks which variant to inflate; this code only follows the
      // choice found in the tag.
      case  com.tortatia.android.R.layout.dialog_course:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1749424090: {
              if(tag.equals("layout-xlarge/dialog_course_0")) {
                  return new DialogCourseBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 333774616: {
              if(tag.equals("layout-1080x1920/dialog_course_0")) {
                  return new DialogCourseBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 546707774: {
              if(tag.equals("layout/dialog_course_0")) {
                  return new DialogCourseBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for dialog_course is invalid. Received: " + tag);
      }
      // Worked example for a wrong pairing: passing R.layout.fragment_add_address with a root
      // tagged "layout/item_address_0" enters this block. The tag fails every equals check here,
      // so the call throws with the received tag in the message.
      case  com.tortatia.android.R.layout.fragment_add_address:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -454624931: {
              if(tag.equals("layout/fragment_add_address_0")) {
                  return new FragmentAddAddressBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 549235267: {
              if(tag.equals("layout-1080x1920/fragment_add_address_0")) {
                  return new FragmentAddAddressBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 571773761: {
              if(tag.equals("layout-xlarge/fragment_add_address_0")) {
                  return new FragmentAddAddressBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      // The exception message concatenates the tag, which calls its toString. tag is known to be
      // non-null at that point, so building the message cannot fail on null.
      case  com.tortatia.android.R.layout.fragment_buy_course:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1811185493: {
              if(tag.equals("layout-xlarge/fragment_buy_course_0")) {
                  return new FragmentBuyCourseBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 543392105: {
              if(tag.equals("layout-1080x1920/fragment_buy_course_0")) {
                  return new FragmentBuyCourseBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1619388175: {
              if(tag.equals("layout/fragment_buy_course_0")) {
                  return new FragmentBuyCourseBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for fragment_buy_course is invalid. Received: " + tag);
      }
      // view serves twice: once as the source of the tag and once as the argument to the chosen
      // FragmentMe binding constructor. The object passed must be the inflated root itself, not a
      // child or a wrapper.
      case  com.tortatia.android.R.layout.fragment_me:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1676998221: {
              if(tag.equals("layout/fragment_me_0")) {
                  return new FragmentMeBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -308150449: {
              if(tag.equals("layout-xlarge/fragment_me_0")) {
                  return new FragmentMeBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1840094733: {
              if(tag.equals("layout-1080x1920/fragment_me_0")) {
                  return new FragmentMeBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      // Example: "layout/fragment_student_profile_0" maps to FragmentStudentProfileBindingImpl,
      // the xlarge tag to the Xlarge class and the 1080x1920 tag to the 1080x1920 class. In every
      // block the class suffix follows the directory qualifier in this way.
      case  com.tortatia.android.R.layout.fragment_student_profile:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1615836208: {
              if(tag.equals("layout-xlarge/fragment_student_profile_0")) {
                  return new FragmentStudentProfileBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1214923756: {
              if(tag.equals("layout/fragment_student_profile_0")) {
                  return new FragmentStudentProfileBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1318130130: {
              if(tag.equals("layout-1080x1920/fragment_student_profile_0")) {
                  return new FragmentStudentProfileBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for fragment_student_profile is invalid. Received: " + tag);
      }
      // Hash labels are plain int constants and may be negative or positive. Java forbids two
      // equal labels in one switch, so if two tags of a block ever shared a hash they would have
      // to be tested in one case with two equals checks.
      case  com.tortatia.android.R.layout.fragment_text_content:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1199352036: {
              if(tag.equals("layout-1080x1920/fragment_text_content_0")) {
                  return new FragmentTextContentBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -500658722: {
              if(tag.equals("layout-xlarge/fragment_text_content_0")) {
                  return new FragmentTextContentBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 2040720194: {
              if(tag.equals("layout/fragment_text_content_0")) {
                  return new FragmentTextContentBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for fragment_text_content is invalid. Received: " + tag);
      }
      // Trace for the plain variant: "layout/item_activity_0" hits case 1257757383, equals holds,
      // and ItemActivityBindingImpl is returned. "layout-xlarge/item_activity_0" hits case
      // -1834493597 and gets the Xlarge class.
      case  com.tortatia.android.R.layout.item_activity:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1834493597: {
              if(tag.equals("layout-xlarge/item_activity_0")) {
                  return new ItemActivityBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1044824225: {
              if(tag.equals("layout-1080x1920/item_activity_0")) {
                  return new ItemActivityBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1257757383: {
              if(tag.equals("layout/item_activity_0")) {
                  return new ItemActivityBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      // A hash match alone never returns a binding. Even if an unrelated tag string hashed to
      // 433390078, the equals check would fail and the call would end in the item_address
      // exception.
      case  com.tortatia.android.R.layout.item_address:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -82001950: {
              if(tag.equals("layout-xlarge/item_address_0")) {
                  return new ItemAddressBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 433390078: {
              if(tag.equals("layout/item_address_0")) {
                  return new ItemAddressBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 2089089252: {
              if(tag.equals("layout-1080x1920/item_address_0")) {
                  return new ItemAddressBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      // No default branch exists in this inner switch. A tag whose hash matches none of the three
      // labels skips straight to the item_audio exception without any equals call.
      case  com.tortatia.android.R.layout.item_audio:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1808593914: {
              if(tag.equals("layout-1080x1920/item_audio_0")) {
                  return new ItemAudioBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -398027872: {
              if(tag.equals("layout/item_audio_0")) {
                  return new ItemAudioBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -76776828: {
              if(tag.equals("layout-xlarge/item_audio_0")) {
                  return new ItemAudioBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      // bindingComponent is not inspected here; it is passed through untouched to whichever
      // ItemCampus binding constructor is chosen, so its handling is left to those classes.
      case  com.tortatia.android.R.layout.item_campus:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1347061071: {
              if(tag.equals("layout-1080x1920/item_campus_0")) {
                  return new ItemCampusBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -569186729: {
              if(tag.equals("layout/item_campus_0")) {
                  return new ItemCampusBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 799661043: {
              if(tag.equals("layout-xlarge/item_campus_0")) {
                  return new ItemCampusBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_campus is invalid. Received: " + tag);
      }
      // The three ItemChatMessage classes are chosen purely by tag and come back through the
      // ViewDataBinding return type. Callers that need the layout-specific API must cast the
      // result.
      case  com.tortatia.android.R.layout.item_chat_message:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1248332046: {
              if(tag.equals("layout-1080x1920/item_chat_message_0")) {
                  return new ItemChatMessageBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1314578100: {
              if(tag.equals("layout-xlarge/item_chat_message_0")) {
                  return new ItemChatMessageBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1917029912: {
              if(tag.equals("layout/item_chat_message_0")) {
                  return new ItemChatMessageBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
      }
      // Example of a mismatch inside one layout: a root tagged "layout-xlarge/item_comment_0"
      // cannot get ItemCommentBindingImpl. The tag, not the caller, fixes the variant, and there
      // is no fallback between variants.
      case  com.tortatia.android.R.layout.item_comment:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1936169559: {
              if(tag.equals("layout/item_comment_0")) {
                  return new ItemCommentBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -280470385: {
              if(tag.equals("layout-1080x1920/item_comment_0")) {
                  return new ItemCommentBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1843405709: {
              if(tag.equals("layout-xlarge/item_comment_0")) {
                  return new ItemCommentBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      // Each call does one switch on the layout id, one on the tag hash and one string equals. It
      // never scans the listed layouts one by one, however many there are.
      case  com.tortatia.android.R.layout.item_coupon:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1578061768: {
              if(tag.equals("layout-1080x1920/item_coupon_0")) {
                  return new ItemCouponBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -800187426: {
              if(tag.equals("layout/item_coupon_0")) {
                  return new ItemCouponBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 568660346: {
              if(tag.equals("layout-xlarge/item_coupon_0")) {
                  return new ItemCouponBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      // item_course, item_course_tag and item_course_time start with the same characters but are
      // distinct literals. Prefix overlap does not matter, because comparison is whole-string
      // equals.
      case  com.tortatia.android.R.layout.item_course:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1576104211: {
              if(tag.equals("layout-1080x1920/item_course_0")) {
                  return new ItemCourseBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -798229869: {
              if(tag.equals("layout/item_course_0")) {
                  return new ItemCourseBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 570617903: {
              if(tag.equals("layout-xlarge/item_course_0")) {
                  return new ItemCourseBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      // Trace: "layout-xlarge/item_course_tag_0" goes to case -1920129718, equals holds, and
      // ItemCourseTagBindingXlargeImpl is returned. The same root passed with R.layout.item_course
      // enters the item_course block instead and throws, since its tag names item_course_tag.
      case  com.tortatia.android.R.layout.item_course_tag:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1920129718: {
              if(tag.equals("layout-xlarge/item_course_tag_0")) {
                  return new ItemCourseTagBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case -854641400: {
              if(tag.equals("layout-1080x1920/item_course_tag_0")) {
                  return new ItemCourseTagBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1910660526: {
              if(tag.equals("layout/item_course_tag_0")) {
                  return new ItemCourseTagBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_course_tag is invalid. Received: " + tag);
      }
      // Within a block the result is never null: each branch either constructs an Impl or throws.
      // A null from this method can only mean the layout id was not recognised.
      case  com.tortatia.android.R.layout.item_course_time:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -716505439: {
              if(tag.equals("layout-1080x1920/item_course_time_0")) {
                  return new ItemCourseTimeBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -891491653: {
              if(tag.equals("layout/item_course_time_0")) {
                  return new ItemCourseTimeBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 613095071: {
              if(tag.equals("layout-xlarge/item_course_time_0")) {
                  return new ItemCourseTimeBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_course_time is invalid. Received: " + tag);
      }
      // The exception text names item_home_course_grid explicitly and appends the received tag, so
      // the message shows both which layout was expected and what tag was found.
      case  com.tortatia.android.R.layout.item_home_course_grid:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1494408356: {
              if(tag.equals("layout-1080x1920/item_home_course_grid_0")) {
                  return new ItemHomeCourseGridBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -795715042: {
              if(tag.equals("layout-xlarge/item_home_course_grid_0")) {
                  return new ItemHomeCourseGridBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1745663874: {
              if(tag.equals("layout/item_home_course_grid_0")) {
                  return new ItemHomeCourseGridBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_home_course_grid is invalid. Received: " + tag);
      }
      // Trace: "layout-xlarge/item_home_video_0" reaches case 2330543 and returns
      // ItemHomeVideoBindingXlargeImpl. The plain tag reaches case -461846509 and the plain Impl.
      case  com.tortatia.android.R.layout.item_home_video:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -461846509: {
              if(tag.equals("layout/item_home_video_0")) {
                  return new ItemHomeVideoBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1067818861: {
              if(tag.equals("layout-1080x1920/item_home_video_0")) {
                  return new ItemHomeVideoBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 2330543: {
              if(tag.equals("layout-xlarge/item_home_video_0")) {
                  return new ItemHomeVideoBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      }
      // Cases for item_message list the xlarge variant first. As elsewhere order is irrelevant,
      // but each label must stay paired with the literal checked inside it, or that variant
      // becomes unreachable.
      case  com.tortatia.android.R.layout.item_message:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1898408757: {
              if(tag.equals("layout-xlarge/item_message_0")) {
                  return new ItemMessageBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case -1881166511: {
              if(tag.equals("layout/item_message_0")) {
                  return new ItemMessageBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -225467337: {
              if(tag.equals("layout-1080x1920/item_message_0")) {
                  return new ItemMessageBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      // Worked example: tag "layout/item_news_0" goes to case -1455977205 and returns
      // ItemNewsBindingImpl. A root tagged "layout/item_news_1" equals no literal and throws,
      // since only the _0 forms are listed.
      case  com.tortatia.android.R.layout.item_news:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1455977205: {
              if(tag.equals("layout/item_news_0")) {
                  return new ItemNewsBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -1085837339: {
              if(tag.equals("layout-1080x1920/item_news_0")) {
                  return new ItemNewsBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1879521703: {
              if(tag.equals("layout-xlarge/item_news_0")) {
                  return new ItemNewsBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // Ids and tags must agree: this block accepts only tags naming item_order. A correct
      // item_order tag arriving with another layout's id is judged by that layout's block and
      // rejected there.
      case  com.tortatia.android.R.layout.item_order:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -943881960: {
              if(tag.equals("layout/item_order_0")) {
                  return new ItemOrderBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -622630916: {
              if(tag.equals("layout-xlarge/item_order_0")) {
                  return new ItemOrderBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1940519294: {
              if(tag.equals("layout-1080x1920/item_order_0")) {
                  return new ItemOrderBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // item_package and item_package_lesson are separate layouts with separate blocks. A root of
      // item_package_lesson passed here fails equals, because its tag carries the longer name.
      case  com.tortatia.android.R.layout.item_package:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1278360394: {
              if(tag.equals("layout-1080x1920/item_package_0")) {
                  return new ItemPackageBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 845515700: {
              if(tag.equals("layout-xlarge/item_package_0")) {
                  return new ItemPackageBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1360907728: {
              if(tag.equals("layout/item_package_0")) {
                  return new ItemPackageBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
      }
      // The Impl constructors run only after both the id and the tag agree, so any work they do on
      // the view happens only for a fully matched pair.
      case  com.tortatia.android.R.layout.item_package_lesson:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1844608283: {
              if(tag.equals("layout-xlarge/item_package_lesson_0")) {
                  return new ItemPackageLessonBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 509969315: {
              if(tag.equals("layout-1080x1920/item_package_lesson_0")) {
                  return new ItemPackageLessonBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1585965385: {
              if(tag.equals("layout/item_package_lesson_0")) {
                  return new ItemPackageLessonBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_package_lesson is invalid. Received: " + tag);
      }
      // Trace: "layout-1080x1920/item_product_0" reaches case 162715423 and returns
      // ItemProductBinding1080x1920Impl. The same root passed with R.layout.item_product_order
      // enters that block and throws, because every item_product_order literal includes "_order".
      case  com.tortatia.android.R.layout.item_product:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -2008375779: {
              if(tag.equals("layout-xlarge/item_product_0")) {
                  return new ItemProductBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case -1492983751: {
              if(tag.equals("layout/item_product_0")) {
                  return new ItemProductBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 162715423: {
              if(tag.equals("layout-1080x1920/item_product_0")) {
                  return new ItemProductBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      // For any listed layout id, an untagged root fails at the null check before any string is
      // compared. An unlisted id never reads the tag at all, so an untagged view with such an id
      // yields null rather than an exception.
      case  com.tortatia.android.R.layout.item_product_order:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1940738132: {
              if(tag.equals("layout-xlarge/item_product_order_0")) {
                  return new ItemProductOrderBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case -444601144: {
              if(tag.equals("layout/item_product_order_0")) {
                  return new ItemProductOrderBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 213425966: {
              if(tag.equals("layout-1080x1920/item_product_order_0")) {
                  return new ItemProductOrderBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_product_order is invalid. Received: " + tag);
      }
      // String.equals compares characters, not identity. A tag built at runtime with the same text
      // as "layout/item_qin_coin_0" still matches and yields ItemQinCoinBindingImpl.
      case  com.tortatia.android.R.layout.item_qin_coin:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1334347922: {
              if(tag.equals("layout-xlarge/item_qin_coin_0")) {
                  return new ItemQinCoinBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1544969900: {
              if(tag.equals("layout-1080x1920/item_qin_coin_0")) {
                  return new ItemQinCoinBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1757903058: {
              if(tag.equals("layout/item_qin_coin_0")) {
                  return new ItemQinCoinBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_qin_coin is invalid. Received: " + tag);
      }
      // The layout name is matched exactly as spelled in these literals. A root whose tag spells
      // item_recomment_activity any other way is rejected with the exception below.
      case  com.tortatia.android.R.layout.item_recomment_activity:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 49093466: {
              if(tag.equals("layout/item_recomment_activity_0")) {
                  return new ItemRecommentActivityBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 190970036: {
              if(tag.equals("layout-1080x1920/item_recomment_activity_0")) {
                  return new ItemRecommentActivityBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1620346614: {
              if(tag.equals("layout-xlarge/item_recomment_activity_0")) {
                  return new ItemRecommentActivityBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_recomment_activity is invalid. Received: " + tag);
      }
      // Worked example: "layout-1080x1920/item_region_0" goes to case -1898085498 and returns
      // ItemRegionBinding1080x1920Impl. "layout/item_region_0" goes to case -1120211156 and
      // returns ItemRegionBindingImpl.
      case  com.tortatia.android.R.layout.item_region:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1898085498: {
              if(tag.equals("layout-1080x1920/item_region_0")) {
                  return new ItemRegionBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1120211156: {
              if(tag.equals("layout/item_region_0")) {
                  return new ItemRegionBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 248636616: {
              if(tag.equals("layout-xlarge/item_region_0")) {
                  return new ItemRegionBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
      }
      // Whatever view is passed, its own tag is used as is. Handing in a child of an
      // item_select_classes root throws unless that child's tag equals one of these literals.
      case  com.tortatia.android.R.layout.item_select_classes:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -419511371: {
              if(tag.equals("layout-1080x1920/item_select_classes_0")) {
                  return new ItemSelectClassesBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 656484699: {
              if(tag.equals("layout/item_select_classes_0")) {
                  return new ItemSelectClassesBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1520878327: {
              if(tag.equals("layout-xlarge/item_select_classes_0")) {
                  return new ItemSelectClassesBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_select_classes is invalid. Received: " + tag);
      }
      // Outcome table for item_shop: plain tag gives ItemShopBindingImpl, xlarge gives
      // ItemShopBindingXlargeImpl, and 1080x1920 gives ItemShopBinding1080x1920Impl. A null tag
      // raises RuntimeException, and any other tag IllegalArgumentException.
      case  com.tortatia.android.R.layout.item_shop:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1310302098: {
              if(tag.equals("layout/item_shop_0")) {
                  return new ItemShopBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -940162232: {
              if(tag.equals("layout-1080x1920/item_shop_0")) {
                  return new ItemShopBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 2025196810: {
              if(tag.equals("layout-xlarge/item_shop_0")) {
                  return new ItemShopBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      // Passing an item_teacher_content root with R.layout.item_teacher lands here and throws.
      // equals compares whole strings, so the shared item_teacher prefix gives no partial match.
      case  com.tortatia.android.R.layout.item_teacher:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -895291796: {
              if(tag.equals("layout/item_teacher_0")) {
                  return new ItemTeacherBindingImpl(bindingComponent, view);
              }
              break;
            }
            case -1410683824: {
              if(tag.equals("layout-xlarge/item_teacher_0")) {
                  return new ItemTeacherBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 760407378: {
              if(tag.equals("layout-1080x1920/item_teacher_0")) {
                  return new ItemTeacherBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
      }
      // Trace: "layout-xlarge/item_teacher_content_0" reaches case -1933012470 and returns
      // ItemTeacherContentBindingXlargeImpl. The plain tag reaches case 1335556134 and the plain
      // Impl.
      case  com.tortatia.android.R.layout.item_teacher_content:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1955550964: {
              if(tag.equals("layout-1080x1920/item_teacher_content_0")) {
                  return new ItemTeacherContentBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case -1933012470: {
              if(tag.equals("layout-xlarge/item_teacher_content_0")) {
                  return new ItemTeacherContentBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1335556134: {
              if(tag.equals("layout/item_teacher_content_0")) {
                  return new ItemTeacherContentBindingImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_teacher_content is invalid. Received: " + tag);
      }
      // item_video and item_video_vip have distinct tags, and the literal ending in "_vip_0" does
      // not equal "item_video_0". Each root therefore only ever maps to its own layout's classes.
      case  com.tortatia.android.R.layout.item_video:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -694554773: {
              if(tag.equals("layout-1080x1920/item_video_0")) {
                  return new ItemVideoBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 716011269: {
              if(tag.equals("layout/item_video_0")) {
                  return new ItemVideoBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1037262313: {
              if(tag.equals("layout-xlarge/item_video_0")) {
                  return new ItemVideoBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      // The constructed binding is returned directly with no further set-up here, so any initial
      // state comes from the ItemVideoVip constructors alone.
      case  com.tortatia.android.R.layout.item_video_vip:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1653848861: {
              if(tag.equals("layout/item_video_vip_0")) {
                  return new ItemVideoVipBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 335157833: {
              if(tag.equals("layout-1080x1920/item_video_vip_0")) {
                  return new ItemVideoVipBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            case 1270618567: {
              if(tag.equals("layout-xlarge/item_video_vip_0")) {
                  return new ItemVideoVipBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for item_video_vip is invalid. Received: " + tag);
      }
      // Trace: "layout/order_detail_bottom_layout_0" reaches case 208693463 and returns
      // OrderDetailBottomLayoutBindingImpl. A root of order_detail_top_layout passed with this id
      // fails equals, since the bottom and top literals differ.
      case  com.tortatia.android.R.layout.order_detail_bottom_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1437333573: {
              if(tag.equals("layout-xlarge/order_detail_bottom_layout_0")) {
                  return new OrderDetailBottomLayoutBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 208693463: {
              if(tag.equals("layout/order_detail_bottom_layout_0")) {
                  return new OrderDetailBottomLayoutBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 605771069: {
              if(tag.equals("layout-1080x1920/order_detail_bottom_layout_0")) {
                  return new OrderDetailBottomLayoutBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          throw new IllegalArgumentException("The tag for order_detail_bottom_layout is invalid. Received: " + tag);
      }
      // Last listed layout. Any id absent from the outer switch falls out of it to the return null
      // below without the view or its tag being touched.
      case  com.tortatia.android.R.layout.order_detail_top_layout:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1235997767: {
              if(tag.equals("layout-xlarge/order_detail_top_layout_0")) {
                  return new OrderDetailTopLayoutBindingXlargeImpl(bindingComponent, view);
              }
              break;
            }
            case 1487716381: {
              if(tag.equals("layout/order_detail_top_layout_0")) {
                  return new OrderDetailTopLayoutBindingImpl(bindingComponent, view);
              }
              break;
            }
            case 1629592951: {
              if(tag.equals("layout-1080x1920/order_detail_top_layout_0")) {
                  return new OrderDetailTopLayoutBinding1080x1920Impl(bindingComponent, view);
              }
              break;
            }
            
          }
          // Like every block's message, this one names the layout as written in its R.layout field
          // and tag literals, so messages, case labels and literals all use the same spelling.
          throw new IllegalArgumentException("The tag for order_detail_top_layout is invalid. Received: " + tag);
      }
      
    }
    // null here means layoutId named no layout this mapper knows. Tag problems for known layouts
    // never reach this line, since those blocks throw.
    return null;
  }

  /**
   * Overload taking an array of views. It returns null for every layout id and every array, so
   * none of the layouts handled by the single-view method is served through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id, independent of any view. Every tag accepted
   * by getDataBinder appears here with the same hash label, and all three variants of a layout
   * return that layout's single id. Returns 0 for null or unknown tags.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 instead of throwing, unlike getDataBinder. Callers must treat 0 as "not
    // found" rather than as a valid id.
    if (tag == null) {
      return 0;
    }
    // Hashed once and stored so the switch reads a plain int; the literal checks below still
    // decide the match.
    final int code = tag.hashCode();
    // One flat switch holds every tag of every layout. Java rejects duplicate labels, so a new tag
    // whose hash equalled an existing label would have to share that case and test both literals.
    switch(code) {
      // Worked example: the 1080x1920, xlarge and plain activity_confirm_order tags reach three
      // different cases but all return R.layout.activity_confirm_order. The variant is lost in
      // this direction.
      case -1072805253: {
        if(tag.equals("layout-1080x1920/activity_confirm_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_order;
        }
        // A hash hit whose equals fails breaks out of the only switch and ends at return 0, the
        // same not-found answer an unlisted tag gets.
        break;
      }
      case -888148999: {
        if(tag.equals("layout-xlarge/activity_confirm_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_order;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_order;
        }
        break;
      }
      case -1620139221: {
        if(tag.equals("layout-1080x1920/activity_confirm_product_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_product_order;
        }
        break;
      }
      case 485353129: {
        if(tag.equals("layout-xlarge/activity_confirm_product_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_product_order;
        }
        break;
      }
      case 1769757125: {
        if(tag.equals("layout/activity_confirm_product_order_0")) {
            return  com.tortatia.android.R.layout.activity_confirm_product_order;
        }
        break;
      }
      // Cases are grouped by layout in the same order as the blocks of getDataBinder, with the
      // hash labels unchanged. Keeping both lists in step is what makes the two methods agree.
      case -1158109584: {
        if(tag.equals("layout/activity_edit_profile_0")) {
            return  com.tortatia.android.R.layout.activity_edit_profile;
        }
        break;
      }
      case -103214518: {
        if(tag.equals("layout-1080x1920/activity_edit_profile_0")) {
            return  com.tortatia.android.R.layout.activity_edit_profile;
        }
        break;
      }
      case 595478796: {
        if(tag.equals("layout-xlarge/activity_edit_profile_0")) {
            return  com.tortatia.android.R.layout.activity_edit_profile;
        }
        break;
      }
      // All three activity_lesson_detail variants collapse to one id here. Going from this id back
      // to a binding still needs the original root: the id names the layout, the root's tag names
      // the variant.
      case -1395606428: {
        if(tag.equals("layout-1080x1920/activity_lesson_detail_0")) {
            return  com.tortatia.android.R.layout.activity_lesson_detail;
        }
        break;
      }
      case -1210950174: {
        if(tag.equals("layout-xlarge/activity_lesson_detail_0")) {
            return  com.tortatia.android.R.layout.activity_lesson_detail;
        }
        break;
      }
      case 262384894: {
        if(tag.equals("layout/activity_lesson_detail_0")) {
            return  com.tortatia.android.R.layout.activity_lesson_detail;
        }
        break;
      }
      case -1730562888: {
        if(tag.equals("layout-1080x1920/activity_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_order_detail;
        }
        break;
      }
      case -1031869574: {
        if(tag.equals("layout-xlarge/activity_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_order_detail;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_order_detail;
        }
        break;
      }
      // Example: "layout/activity_product_detail_0" hits case 96149917 and returns
      // R.layout.activity_product_detail. Feeding that id and a root with this tag to
      // getDataBinder yields ActivityProductDetailBindingImpl.
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_detail;
        }
        break;
      }
      case 1667403065: {
        if(tag.equals("layout-xlarge/activity_product_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_detail;
        }
        break;
      }
      case 238026487: {
        if(tag.equals("layout-1080x1920/activity_product_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_detail;
        }
        break;
      }
      case -418031158: {
        if(tag.equals("layout-xlarge/activity_product_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_order_detail;
        }
        break;
      }
      case 731779886: {
        if(tag.equals("layout/activity_product_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_order_detail;
        }
        break;
      }
      case 1730807048: {
        if(tag.equals("layout-1080x1920/activity_product_order_detail_0")) {
            return  com.tortatia.android.R.layout.activity_product_order_detail;
        }
        break;
      }
      // Example: "layout-xlarge/activity_shop_detail_0" reaches case 1502687268 and returns
      // R.layout.activity_shop_detail, the same id the 1080x1920 and plain tags give.
      case 1480148774: {
        if(tag.equals("layout-1080x1920/activity_shop_detail_0")) {
            return  com.tortatia.android.R.layout.activity_shop_detail;
        }
        break;
      }
      case 476288576: {
        if(tag.equals("layout/activity_shop_detail_0")) {
            return  com.tortatia.android.R.layout.activity_shop_detail;
        }
        break;
      }
      case 1502687268: {
        if(tag.equals("layout-xlarge/activity_shop_detail_0")) {
            return  com.tortatia.android.R.layout.activity_shop_detail;
        }
        break;
      }
      case -1872018422: {
        if(tag.equals("layout/activity_teacher_detail_0")) {
            return  com.tortatia.android.R.layout.activity_teacher_detail;
        }
        break;
      }
      case -1730141852: {
        if(tag.equals("layout-1080x1920/activity_teacher_detail_0")) {
            return  com.tortatia.android.R.layout.activity_teacher_detail;
        }
        break;
      }
      case -300765274: {
        if(tag.equals("layout-xlarge/activity_teacher_detail_0")) {
            return  com.tortatia.android.R.layout.activity_teacher_detail;
        }
        break;
      }
      case -2039305685: {
        if(tag.equals("layout-1080x1920/activity_video_detail_0")) {
            return  com.tortatia.android.R.layout.activity_video_detail;
        }
        break;
      }
      case -1340612371: {
        if(tag.equals("layout-xlarge/activity_video_detail_0")) {
            return  com.tortatia.android.R.layout.activity_video_detail;
        }
        break;
      }
      case 1200766545: {
        if(tag.equals("layout/activity_video_detail_0")) {
            return  com.tortatia.android.R.layout.activity_video_detail;
        }
        break;
      }
      // Comparison is exact here as well; a tag differing in case, spacing or the trailing _0
      // returns 0.
      case -1202369810: {
        if(tag.equals("layout-1080x1920/activity_video_payment_0")) {
            return  com.tortatia.android.R.layout.activity_video_payment;
        }
        break;
      }
      case -1017713556: {
        if(tag.equals("layout-xlarge/activity_video_payment_0")) {
            return  com.tortatia.android.R.layout.activity_video_payment;
        }
        break;
      }
      case 455621512: {
        if(tag.equals("layout/activity_video_payment_0")) {
            return  com.tortatia.android.R.layout.activity_video_payment;
        }
        break;
      }
      case -1991939723: {
        if(tag.equals("layout/dialog_buy_product_0")) {
            return  com.tortatia.android.R.layout.dialog_buy_product;
        }
        break;
      }
      case -1333912613: {
        if(tag.equals("layout-1080x1920/dialog_buy_product_0")) {
            return  com.tortatia.android.R.layout.dialog_buy_product;
        }
        break;
      }
      case 806890585: {
        if(tag.equals("layout-xlarge/dialog_buy_product_0")) {
            return  com.tortatia.android.R.layout.dialog_buy_product;
        }
        break;
      }
      // dialog_course's three tags map to one id. A tag naming dialog_buy_product lands in one of
      // the three cases above instead, so the two dialogs never share a result.
      case 1749424090: {
        if(tag.equals("layout-xlarge/dialog_course_0")) {
            return  com.tortatia.android.R.layout.dialog_course;
        }
        break;
      }
      case 333774616: {
        if(tag.equals("layout-1080x1920/dialog_course_0")) {
            return  com.tortatia.android.R.layout.dialog_course;
        }
        break;
      }
      case 546707774: {
        if(tag.equals("layout/dialog_course_0")) {
            return  com.tortatia.android.R.layout.dialog_course;
        }
        break;
      }
      case -454624931: {
        if(tag.equals("layout/fragment_add_address_0")) {
            return  com.tortatia.android.R.layout.fragment_add_address;
        }
        break;
      }
      case 549235267: {
        if(tag.equals("layout-1080x1920/fragment_add_address_0")) {
            return  com.tortatia.android.R.layout.fragment_add_address;
        }
        break;
      }
      case 571773761: {
        if(tag.equals("layout-xlarge/fragment_add_address_0")) {
            return  com.tortatia.android.R.layout.fragment_add_address;
        }
        break;
      }
      case -1811185493: {
        if(tag.equals("layout-xlarge/fragment_buy_course_0")) {
            return  com.tortatia.android.R.layout.fragment_buy_course;
        }
        break;
      }
      case 543392105: {
        if(tag.equals("layout-1080x1920/fragment_buy_course_0")) {
            return  com.tortatia.android.R.layout.fragment_buy_course;
        }
        break;
      }
      case 1619388175: {
        if(tag.equals("layout/fragment_buy_course_0")) {
            return  com.tortatia.android.R.layout.fragment_buy_course;
        }
        break;
      }
      // Three cases map to R.layout.fragment_me, and the result carries no hint of which qualifier
      // directory the tag named. Callers that need the variant must keep the tag string.
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
            return  com.tortatia.android.R.layout.fragment_me;
        }
        break;
      }
      case -308150449: {
        if(tag.equals("layout-xlarge/fragment_me_0")) {
            return  com.tortatia.android.R.layout.fragment_me;
        }
        break;
      }
      case 1840094733: {
        if(tag.equals("layout-1080x1920/fragment_me_0")) {
            return  com.tortatia.android.R.layout.fragment_me;
        }
        break;
      }
      case -1615836208: {
        if(tag.equals("layout-xlarge/fragment_student_profile_0")) {
            return  com.tortatia.android.R.layout.fragment_student_profile;
        }
        break;
      }
      case 1214923756: {
        if(tag.equals("layout/fragment_student_profile_0")) {
            return  com.tortatia.android.R.layout.fragment_student_profile;
        }
        break;
      }
      case 1318130130: {
        if(tag.equals("layout-1080x1920/fragment_student_profile_0")) {
            return  com.tortatia.android.R.layout.fragment_student_profile;
        }
        break;
      }
      case -1199352036: {
        if(tag.equals("layout-1080x1920/fragment_text_content_0")) {
            return  com.tortatia.android.R.layout.fragment_text_content;
        }
        break;
      }
      case -500658722: {
        if(tag.equals("layout-xlarge/fragment_text_content_0")) {
            return  com.tortatia.android.R.layout.fragment_text_content;
        }
        break;
      }
      case 2040720194: {
        if(tag.equals("layout/fragment_text_content_0")) {
            return  com.tortatia.android.R.layout.fragment_text_content;
        }
        break;
      }
      case -1834493597: {
        if(tag.equals("layout-xlarge/item_activity_0")) {
            return  com.tortatia.android.R.layout.item_activity;
        }
        break;
      }
      case 1044824225: {
        if(tag.equals("layout-1080x1920/item_activity_0")) {
            return  com.tortatia.android.R.layout.item_activity;
        }
        break;
      }
      case 1257757383: {
        if(tag.equals("layout/item_activity_0")) {
            return  com.tortatia.android.R.layout.item_activity;
        }
        break;
      }
      // Worked example: "layout/item_address_0" hits case 433390078 and returns
      // R.layout.item_address. "layout/item_address_1" matches no literal and returns 0.
      case -82001950: {
        if(tag.equals("layout-xlarge/item_address_0")) {
            return  com.tortatia.android.R.layout.item_address;
        }
        break;
      }
      case 433390078: {
        if(tag.equals("layout/item_address_0")) {
            return  com.tortatia.android.R.layout.item_address;
        }
        break;
      }
      case 2089089252: {
        if(tag.equals("layout-1080x1920/item_address_0")) {
            return  com.tortatia.android.R.layout.item_address;
        }
        break;
      }
      case -1808593914: {
        if(tag.equals("layout-1080x1920/item_audio_0")) {
            return  com.tortatia.android.R.layout.item_audio;
        }
        break;
      }
      case -398027872: {
        if(tag.equals("layout/item_audio_0")) {
            return  com.tortatia.android.R.layout.item_audio;
        }
        break;
      }
      case -76776828: {
        if(tag.equals("layout-xlarge/item_audio_0")) {
            return  com.tortatia.android.R.layout.item_audio;
        }
        break;
      }
      case -1347061071: {
        if(tag.equals("layout-1080x1920/item_campus_0")) {
            return  com.tortatia.android.R.layout.item_campus;
        }
        break;
      }
      case -569186729: {
        if(tag.equals("layout/item_campus_0")) {
            return  com.tortatia.android.R.layout.item_campus;
        }
        break;
      }
      case 799661043: {
        if(tag.equals("layout-xlarge/item_campus_0")) {
            return  com.tortatia.android.R.layout.item_campus;
        }
        break;
      }
      // Tags are compared only as whole strings; the prefix and layout name are never parsed out.
      // A tag for a layout absent from this table returns 0 even if it follows the same pattern.
      case -1248332046: {
        if(tag.equals("layout-1080x1920/item_chat_message_0")) {
            return  com.tortatia.android.R.layout.item_chat_message;
        }
        break;
      }
      case 1314578100: {
        if(tag.equals("layout-xlarge/item_chat_message_0")) {
            return  com.tortatia.android.R.layout.item_chat_message;
        }
        break;
      }
      case 1917029912: {
        if(tag.equals("layout/item_chat_message_0")) {
            return  com.tortatia.android.R.layout.item_chat_message;
        }
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
            return  com.tortatia.android.R.layout.item_comment;
        }
        break;
      }
      case -280470385: {
        if(tag.equals("layout-1080x1920/item_comment_0")) {
            return  com.tortatia.android.R.layout.item_comment;
        }
        break;
      }
      case 1843405709: {
        if(tag.equals("layout-xlarge/item_comment_0")) {
            return  com.tortatia.android.R.layout.item_comment;
        }
        break;
      }
      case -1578061768: {
        if(tag.equals("layout-1080x1920/item_coupon_0")) {
            return  com.tortatia.android.R.layout.item_coupon;
        }
        break;
      }
      case -800187426: {
        if(tag.equals("layout/item_coupon_0")) {
            return  com.tortatia.android.R.layout.item_coupon;
        }
        break;
      }
      case 568660346: {
        if(tag.equals("layout-xlarge/item_coupon_0")) {
            return  com.tortatia.android.R.layout.item_coupon;
        }
        break;
      }
      case -1576104211: {
        if(tag.equals("layout-1080x1920/item_course_0")) {
            return  com.tortatia.android.R.layout.item_course;
        }
        break;
      }
      case -798229869: {
        if(tag.equals("layout/item_course_0")) {
            return  com.tortatia.android.R.layout.item_course;
        }
        break;
      }
      case 570617903: {
        if(tag.equals("layout-xlarge/item_course_0")) {
            return  com.tortatia.android.R.layout.item_course;
        }
        break;
      }
      case -1920129718: {
        if(tag.equals("layout-xlarge/item_course_tag_0")) {
            return  com.tortatia.android.R.layout.item_course_tag;
        }
        break;
      }
      case -854641400: {
        if(tag.equals("layout-1080x1920/item_course_tag_0")) {
            return  com.tortatia.android.R.layout.item_course_tag;
        }
        break;
      }
      case 1910660526: {
        if(tag.equals("layout/item_course_tag_0")) {
            return  com.tortatia.android.R.layout.item_course_tag;
        }
        break;
      }
      // item_course_time's literals must match the hash labels beside them. Changing a literal
      // without recomputing its label makes that case unreachable, and the tag returns 0.
      case -716505439: {
        if(tag.equals("layout-1080x1920/item_course_time_0")) {
            return  com.tortatia.android.R.layout.item_course_time;
        }
        break;
      }
      case -891491653: {
        if(tag.equals("layout/item_course_time_0")) {
            return  com.tortatia.android.R.layout.item_course_time;
        }
        break;
      }
      case 613095071: {
        if(tag.equals("layout-xlarge/item_course_time_0")) {
            return  com.tortatia.android.R.layout.item_course_time;
        }
        break;
      }
      case -1494408356: {
        if(tag.equals("layout-1080x1920/item_home_course_grid_0")) {
            return  com.tortatia.android.R.layout.item_home_course_grid;
        }
        break;
      }
      case -795715042: {
        if(tag.equals("layout-xlarge/item_home_course_grid_0")) {
            return  com.tortatia.android.R.layout.item_home_course_grid;
        }
        break;
      }
      case 1745663874: {
        if(tag.equals("layout/item_home_course_grid_0")) {
            return  com.tortatia.android.R.layout.item_home_course_grid;
        }
        break;
      }
      case -461846509: {
        if(tag.equals("layout/item_home_video_0")) {
            return  com.tortatia.android.R.layout.item_home_video;
        }
        break;
      }
      case 1067818861: {
        if(tag.equals("layout-1080x1920/item_home_video_0")) {
            return  com.tortatia.android.R.layout.item_home_video;
        }
        break;
      }
      // Labels such as 2330543 sit beside values near the int limits. They are simply the
      // String.hashCode results for the literals and may be any int, negative included.
      case 2330543: {
        if(tag.equals("layout-xlarge/item_home_video_0")) {
            return  com.tortatia.android.R.layout.item_home_video;
        }
        break;
      }
      case 1898408757: {
        if(tag.equals("layout-xlarge/item_message_0")) {
            return  com.tortatia.android.R.layout.item_message;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
            return  com.tortatia.android.R.layout.item_message;
        }
        break;
      }
      case -225467337: {
        if(tag.equals("layout-1080x1920/item_message_0")) {
            return  com.tortatia.android.R.layout.item_message;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
            return  com.tortatia.android.R.layout.item_news;
        }
        break;
      }
      case -1085837339: {
        if(tag.equals("layout-1080x1920/item_news_0")) {
            return  com.tortatia.android.R.layout.item_news;
        }
        break;
      }
      case 1879521703: {
        if(tag.equals("layout-xlarge/item_news_0")) {
            return  com.tortatia.android.R.layout.item_news;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
            return  com.tortatia.android.R.layout.item_order;
        }
        break;
      }
      case -622630916: {
        if(tag.equals("layout-xlarge/item_order_0")) {
            return  com.tortatia.android.R.layout.item_order;
        }
        break;
      }
      case 1940519294: {
        if(tag.equals("layout-1080x1920/item_order_0")) {
            return  com.tortatia.android.R.layout.item_order;
        }
        break;
      }
      // Worked example: "layout-1080x1920/item_package_0" reaches case -1278360394 and returns
      // R.layout.item_package. "layout-1080x1920/item_package_lesson_0" reaches case 509969315 and
      // returns R.layout.item_package_lesson.
      case -1278360394: {
        if(tag.equals("layout-1080x1920/item_package_0")) {
            return  com.tortatia.android.R.layout.item_package;
        }
        break;
      }
      case 845515700: {
        if(tag.equals("layout-xlarge/item_package_0")) {
            return  com.tortatia.android.R.layout.item_package;
        }
        break;
      }
      case 1360907728: {
        if(tag.equals("layout/item_package_0")) {
            return  com.tortatia.android.R.layout.item_package;
        }
        break;
      }
      case -1844608283: {
        if(tag.equals("layout-xlarge/item_package_lesson_0")) {
            return  com.tortatia.android.R.layout.item_package_lesson;
        }
        break;
      }
      case 509969315: {
        if(tag.equals("layout-1080x1920/item_package_lesson_0")) {
            return  com.tortatia.android.R.layout.item_package_lesson;
        }
        break;
      }
      case 1585965385: {
        if(tag.equals("layout/item_package_lesson_0")) {
            return  com.tortatia.android.R.layout.item_package_lesson;
        }
        break;
      }
      case -2008375779: {
        if(tag.equals("layout-xlarge/item_product_0")) {
            return  com.tortatia.android.R.layout.item_product;
        }
        break;
      }
      case -1492983751: {
        if(tag.equals("layout/item_product_0")) {
            return  com.tortatia.android.R.layout.item_product;
        }
        break;
      }
      case 162715423: {
        if(tag.equals("layout-1080x1920/item_product_0")) {
            return  com.tortatia.android.R.layout.item_product;
        }
        break;
      }
      case -1940738132: {
        if(tag.equals("layout-xlarge/item_product_order_0")) {
            return  com.tortatia.android.R.layout.item_product_order;
        }
        break;
      }
      case -444601144: {
        if(tag.equals("layout/item_product_order_0")) {
            return  com.tortatia.android.R.layout.item_product_order;
        }
        break;
      }
      case 213425966: {
        if(tag.equals("layout-1080x1920/item_product_order_0")) {
            return  com.tortatia.android.R.layout.item_product_order;
        }
        break;
      }
      case -1334347922: {
        if(tag.equals("layout-xlarge/item_qin_coin_0")) {
            return  com.tortatia.android.R.layout.item_qin_coin;
        }
        break;
      }
      case 1544969900: {
        if(tag.equals("layout-1080x1920/item_qin_coin_0")) {
            return  com.tortatia.android.R.layout.item_qin_coin;
        }
        break;
      }
      case 1757903058: {
        if(tag.equals("layout/item_qin_coin_0")) {
            return  com.tortatia.android.R.layout.item_qin_coin;
        }
        break;
      }
      // item_recomment_activity's literals are matched exactly as written; a tag spelled any other
      // way returns 0.
      case 49093466: {
        if(tag.equals("layout/item_recomment_activity_0")) {
            return  com.tortatia.android.R.layout.item_recomment_activity;
        }
        break;
      }
      case 190970036: {
        if(tag.equals("layout-1080x1920/item_recomment_activity_0")) {
            return  com.tortatia.android.R.layout.item_recomment_activity;
        }
        break;
      }
      case 1620346614: {
        if(tag.equals("layout-xlarge/item_recomment_activity_0")) {
            return  com.tortatia.android.R.layout.item_recomment_activity;
        }
        break;
      }
      case -1898085498: {
        if(tag.equals("layout-1080x1920/item_region_0")) {
            return  com.tortatia.android.R.layout.item_region;
        }
        break;
      }
      case -1120211156: {
        if(tag.equals("layout/item_region_0")) {
            return  com.tortatia.android.R.layout.item_region;
        }
        break;
      }
      case 248636616: {
        if(tag.equals("layout-xlarge/item_region_0")) {
            return  com.tortatia.android.R.layout.item_region;
        }
        break;
      }
      case -419511371: {
        if(tag.equals("layout-1080x1920/item_select_classes_0")) {
            return  com.tortatia.android.R.layout.item_select_classes;
        }
        break;
      }
      case 656484699: {
        if(tag.equals("layout/item_select_classes_0")) {
            return  com.tortatia.android.R.layout.item_select_classes;
        }
        break;
      }
      case 1520878327: {
        if(tag.equals("layout-xlarge/item_select_classes_0")) {
            return  com.tortatia.android.R.layout.item_select_classes;
        }
        break;
      }
      // The result is a resource id, not a binding, and no view is involved, so this lookup can be
      // made before anything is inflated.
      case -1310302098: {
        if(tag.equals("layout/item_shop_0")) {
            return  com.tortatia.android.R.layout.item_shop;
        }
        break;
      }
      case -940162232: {
        if(tag.equals("layout-1080x1920/item_shop_0")) {
            return  com.tortatia.android.R.layout.item_shop;
        }
        break;
      }
      case 2025196810: {
        if(tag.equals("layout-xlarge/item_shop_0")) {
            return  com.tortatia.android.R.layout.item_shop;
        }
        break;
      }
      case -895291796: {
        if(tag.equals("layout/item_teacher_0")) {
            return  com.tortatia.android.R.layout.item_teacher;
        }
        break;
      }
      case -1410683824: {
        if(tag.equals("layout-xlarge/item_teacher_0")) {
            return  com.tortatia.android.R.layout.item_teacher;
        }
        break;
      }
      case 760407378: {
        if(tag.equals("layout-1080x1920/item_teacher_0")) {
            return  com.tortatia.android.R.layout.item_teacher;
        }
        break;
      }
      case -1955550964: {
        if(tag.equals("layout-1080x1920/item_teacher_content_0")) {
            return  com.tortatia.android.R.layout.item_teacher_content;
        }
        break;
      }
      case -1933012470: {
        if(tag.equals("layout-xlarge/item_teacher_content_0")) {
            return  com.tortatia.android.R.layout.item_teacher_content;
        }
        break;
      }
      case 1335556134: {
        if(tag.equals("layout/item_teacher_content_0")) {
            return  com.tortatia.android.R.layout.item_teacher_content;
        }
        break;
      }
      // Example: "layout/item_video_0" reaches case 716011269 and returns R.layout.item_video.
      // "layout/item_video_vip_0" goes to case -1653848861 and gets R.layout.item_video_vip.
      case -694554773: {
        if(tag.equals("layout-1080x1920/item_video_0")) {
            return  com.tortatia.android.R.layout.item_video;
        }
        break;
      }
      case 716011269: {
        if(tag.equals("layout/item_video_0")) {
            return  com.tortatia.android.R.layout.item_video;
        }
        break;
      }
      case 1037262313: {
        if(tag.equals("layout-xlarge/item_video_0")) {
            return  com.tortatia.android.R.layout.item_video;
        }
        break;
      }
      case -1653848861: {
        if(tag.equals("layout/item_video_vip_0")) {
            return  com.tortatia.android.R.layout.item_video_vip;
        }
        break;
      }
      case 335157833: {
        if(tag.equals("layout-1080x1920/item_video_vip_0")) {
            return  com.tortatia.android.R.layout.item_video_vip;
        }
        break;
      }
      case 1270618567: {
        if(tag.equals("layout-xlarge/item_video_vip_0")) {
            return  com.tortatia.android.R.layout.item_video_vip;
        }
        break;
      }
      // Trace: "layout-xlarge/order_detail_bottom_layout_0" reaches case -1437333573 and returns
      // R.layout.order_detail_bottom_layout. The two order_detail layouts get separate ids because
      // their literals differ.
      case -1437333573: {
        if(tag.equals("layout-xlarge/order_detail_bottom_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_bottom_layout;
        }
        break;
      }
      case 208693463: {
        if(tag.equals("layout/order_detail_bottom_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_bottom_layout;
        }
        break;
      }
      case 605771069: {
        if(tag.equals("layout-1080x1920/order_detail_bottom_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_bottom_layout;
        }
        break;
      }
      case -1235997767: {
        if(tag.equals("layout-xlarge/order_detail_top_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_top_layout;
        }
        break;
      }
      case 1487716381: {
        if(tag.equals("layout/order_detail_top_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_top_layout;
        }
        break;
      }
      // Last case of the table; a tag matching none of the cases leaves the switch and takes the
      // not-found value.
      case 1629592951: {
        if(tag.equals("layout-1080x1920/order_detail_top_layout_0")) {
            return  com.tortatia.android.R.layout.order_detail_top_layout;
        }
        break;
      }
      
    }
    // 0 is the not-found answer for null, unlisted and hash-colliding tags alike, so callers
    // cannot tell these cases apart from the result.
    return 0;
  }

  /**
   * Turns a binding-variable index into its name by reading the nested key array. Valid indices
   * run from 0 to sKeys.length - 1, which here is 0 to 35. Example: 0 gives "_all", 25 gives
   * "product", 35 gives "video".
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked, so a negative index or one at or past the array length returns null
    // instead of raising ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    // null is the only answer for an index outside the table, for example -1 or 36.
    return null;
  }

    /**
     * Holder for the key array. As a static nested class, its array is created when the class is
     * first initialised, which happens on first use, such as the read in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Index order matters: convertBrIdToString returns the entry at the given position, so
         * inserting or reordering names shifts every later index. Entry 0 is "_all" and the rest
         * are sorted alphabetically, so "isLessonTimePendingShown" is 13 and "isRent" is 14.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"activity"
            ,"address"
            ,"audio"
            ,"buyCourse"
            ,"campus"
            ,"color"
            ,"comment"
            ,"content"
            ,"coupon"
            ,"course"
            ,"info"
            ,"init"
            ,"isLessonTimePendingShown"
            ,"isRent"
            ,"lesson"
            ,"level"
            ,"message"
            ,"model"
            ,"msg"
            ,"news"
            ,"order"
            ,"phone"
            ,"position"
            ,"processing"
            ,"product"
            ,"qincoin"
            ,"region"
            ,"shop"
            ,"shopAddress"
            ,"showCourseTimeLayout"
            ,"tag"
            ,"teacher"
            ,"user"
            ,"userSummary"
            ,"video"};
    }
}
