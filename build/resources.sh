#!/bin/bash
# Called by the build (generate-sources): unzips the AARs that Maven copied to target/aars and
# target/test-aars, puts their classes on the class path, has Debian's aapt make R for the app
# and for each library with resources, and tells Robolectric where the manifest, the resource
# apk and android-all lie. Arguments: framework-res.apk, the android-all jar.
set -e
framework_res=$1 android_all=$2
t=target u=target/unzipped
rm -rf $u $t/generated-sources/r
mkdir -p $u $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res) packages=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
    d=$u/$(basename $aar .aar)
    unzip -qo $aar -d $d
    classes=$t/test-classes
    if [[ $aar == $t/aars/* ]]; then
        classes=$t/classes
        if [ -d $d/res ]; then res+=(-S $d/res); fi
        if [ -s $d/R.txt ]; then
            packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
        fi
    fi
    for jar in $d/classes.jar $d/libs/*.jar; do
        if [ -f $jar ]; then unzip -qo $jar -d $classes -x 'META-INF/*'; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework_res "${res[@]}" \
    --extra-packages $(IFS=:; echo "${packages[*]}") -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.velrinix.katalkanalysis
PROPS
version=$(basename $android_all .jar)
echo "org.robolectric\\:android-all\\:${version#android-all-}=$android_all" > $t/test-classes/robolectric-deps.properties
