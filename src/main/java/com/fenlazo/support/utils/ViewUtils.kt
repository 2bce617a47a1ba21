package com.fenlazo.support.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewUtils {
  /**
   * 根据xml文件布局渲染View
   *
   * @param context 上下文
   * @param parent 父视图
   * @param layoutId xml资源id
   * @param attachToRoot
   * @return 渲染的View
   */
  @JvmStatic
  fun getView(context: Context, parent: ViewGroup?, layoutId: Int, attachToRoot: Boolean): View {
    // The parent's context is preferred so the view inflates with the parent's theme. Passing the
    // parent also gives the root correct layout params when it is not attached.
    return LayoutInflater.from(
      if (parent != null) parent.getContext() else context
    ).inflate(layoutId, parent, attachToRoot)
  }

  /**
   * 根据xml文件布局渲染View
   *
   * @param context 上下文
   * @param parent 父视图
   * @param layoutId xml资源id
   * @return 渲染的View
   */
  @JvmStatic
  fun getView(context: Context, parent: ViewGroup?, layoutId: Int): View {
    // With attachToRoot false, the inflated layout root is returned, not the parent.
    return getView(context, parent, layoutId, false)
  }

  /**
   * 获取控件是否显示
   *
   * @param activity 宿主Activity
   * @param id 目标控件
   * @return 是否显示
   */
  @JvmStatic
  fun isVisible(activity: Activity, id: Int): Boolean {
    val view = activity.findViewById<View>(id)
    // A missing id counts as not visible. INVISIBLE and GONE both return false, and ancestors'
    // visibility is not checked.
    return view != null && view.visibility == View.VISIBLE
  }

  /**
   * 获取控件是否不显示
   *
   * @param activity 宿主Activity
   * @param id 目标控件
   * @return 是否不显示
   */
  @JvmStatic
  fun isNoVisible(activity: Activity, id: Int): Boolean {
    // This is also true when the id is not found.
    return !isVisible(activity, id)
  }

  /**
   * 设置控件隐藏
   *
   * @param activity 宿主Activity
   * @param id 目标控件
   */
  @JvmStatic
  fun setGone(activity: Activity, id: Int) {
    val view = activity.findViewById<View>(id)
    // A missing id is ignored without error.
    if (view != null)
    view.visibility = View.GONE
  }

  /**
   * 设置点击事件
   *
   * @param activity 宿主Activity
   * @param id 控件id
   * @param onClickListener 点击事件
   */
  @JvmStatic
  fun setOnClickListener(activity: Activity, id: Int, onClickListener: View.OnClickListener) {
    val view = activity.findViewById<View>(id)
    if (view != null) {
      view.setOnClickListener(onClickListener)
    }
  }

  /**
   * 设置点击事件（根据一级View去查找二级View）
   *
   * @param parent 一级View
   * @param id 二级View的id
   * @param onClickListener 点击事件
   */
  @JvmStatic
  fun setOnClickListener(parent: View, id: Int, onClickListener: View.OnClickListener) {
    // findViewById also matches the parent itself when it carries this id.
    val view = parent.findViewById<View>(id)
    if (view != null) {
      view.setOnClickListener(onClickListener)
    }
  }
}
