/*
 * Builds an Activity object that the system never launches, tied to the Application, so code that
 * requires an Activity can be given one. The anonymous subclass sends context, system-service and
 * activity-start calls to the application. Window and view lookups go to the top activity that App
 * holds. After construction, reflection fills in the fields a launched Activity would normally
 * have. Most overrides catch and log failures instead of throwing, and each call returns a new
 * instance.
 */
package com.teltavik.eromance.ugs.utils.newad.ad.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.teltavik.eromance.ugs.App
import app.novel.android.main.util.common.LogUtils

object SupportActivityImpl {
    // Builds a stand-in Activity backed by the application, delegating to the top activity where possible.
    fun getActivity(application: Application): Activity {
        // Anonymous subclass; its overrides capture the application parameter, so the returned
        // object keeps that application reachable.
        val activity =
            object : Activity() {

                override fun getApplicationContext(): Context {
                    try {
                        return application.applicationContext
                    } catch (e: Exception) {
                        LogUtils.log("SupportImpl", "error : $e")
                    } catch (e: Error) {
                        LogUtils.log("SupportImpl", "error : $e")
                    }

                    // Only reached if the application lookup throws; super delegates to mBase,
                    // which is set by the reflection below.
                    return super.getApplicationContext()
                }


                override fun startActivity(intent: Intent) {
                    try {
                        // A launch from the application context has no activity task to join, so a
                        // new task is requested; any failure is logged and the launch is dropped.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(intent)
                    } catch (e: Exception) {
                        LogUtils.log("SupportImpl", "error : $e")
                    } catch (e: Error) {
                        LogUtils.log("SupportImpl", "error : $e")
                    }

                }

                override fun getWindow(): Window {
                    try {
                        // A cleared or null top-activity reference makes the non-null assertion
                        // throw, which falls through to the Activity's own window.
                        return App.getInstance().topActivity.get()!!.window
                    } catch (e: Exception) {
                        return super.getWindow()
                    }
                }

                override fun <T : View?> findViewById(id: Int): T? {
                    try {
                        // The platform lookup goes through getWindow(), so this normally already
                        // searches the top activity's window; the catch blocks retry that window
                        // directly, and null is returned when nothing is found.
                        return super.findViewById(id)
                    } catch (e: Exception) {
                        LogUtils.log("SupportImpl", "error : $e")
                        try {
                            App.getInstance().topActivity.get()?.window?.findViewById<T>(id)?.let {
                                return it
                            }
                        } catch (e: Exception) {
                            LogUtils.log("SupportImpl", "error : $e")
                        } catch (e: Error) {
                            LogUtils.log("SupportImpl", "error : $e")
                        }
                    } catch (e: Error) {
                        LogUtils.log("SupportImpl", "error : $e")
                        try {
                            App.getInstance().topActivity.get()?.window?.findViewById<T>(id)?.let {
                                return it
                            }
                        } catch (e: Exception) {
                            LogUtils.log("SupportImpl", "error : $e")
                        } catch (e: Error) {
                            LogUtils.log("SupportImpl", "error : $e")
                        }
                    }

                    return null
                }

                override fun isFinishing(): Boolean {
                    // Always false, whatever happens to this object.
                    return false
                }

                override fun getLocalClassName(): String {
                    try {
                        return super.getLocalClassName()
                    } catch (e: Exception) {
                        LogUtils.log("SupportImpl", "error : $e")
                    } catch (e: Error) {
                        LogUtils.log("SupportImpl", "error : $e")
                    }

                    // Fallback when the platform implementation throws, so a non-null name is
                    // always returned.
                    return SupportActivityImpl::class.java.name
                }

                override fun getSystemService(name: String): Any? {
                    try {
                        // Services resolve against the application, e.g. WINDOW_SERVICE gives the
                        // application's window manager rather than one bound to an activity
                        // window.
                        return application.getSystemService(name)
                    } catch (e: Exception) {
                        LogUtils.log("SupportImpl", "error : $e")
                    } catch (e: Error) {
                        LogUtils.log("SupportImpl", "error : $e")
                    }

                    return super.getSystemService(name)
                }

                override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                    // Each touch is reported to the Tracker before normal dispatch.
                    Tracker.dispatchTouchEvent(ev)
                    return super.dispatchTouchEvent(ev)
                }
            }

        // Wire the base context, application and window manager into the Activity via reflection.
        try {
            // Setting mBase lets inherited ContextWrapper methods that delegate to the base
            // context work on this object.
            var field = Class.forName("android.content.ContextWrapper").getDeclaredField("mBase")
            field.isAccessible = true
            field.set(activity, application.baseContext)

            val activityClass = Class.forName("android.app.Activity")
            // Lets the inherited getApplication() return the real application.
            field = activityClass.getDeclaredField("mApplication")
            field.isAccessible = true
            field.set(activity, application)

            val wManager = application.baseContext.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager

            field = activityClass.getDeclaredField("mWindowManager")
            field.isAccessible = true
            // All three assignments share one try, so a failure at any step leaves the later
            // fields unset.
            field.set(activity, wManager)
        } catch (e: Exception) {
            LogUtils.log("SupportImpl", "error : $e")
        } catch (e: Error) {
            LogUtils.log("SupportImpl", "error : $e")
        }

        // Returned even when the reflection failed, with whichever fields were set before the
        // failure.
        return activity
    }
}
